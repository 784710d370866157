/*
 * Saves a user's personal details from the view model's scope and reports the outcome as an event.
 * The loading flag is raised first and lowered only after the result event has been sent. An OTP
 * step is requested only when both the save and the SMS succeeded.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.ui.common.definition.UserDefinitionViewModel
import kotlinx.coroutines.launch

fun UserDefinitionViewModel.save(
    firstName: String,
    lastName: String,
    address: String,
    email: String,
    phone: String,
    birthDate: String,
    nationalId: String,
) {
        viewModelScope.launch {
            events.runSuspendingWithFlag(true)
            // Passes the seven fields in UserDefinitionRequest's constructor order, so the
            // argument order must match it.
            val resp = savedStateHandle.saveUserDefinition(
                UserDefinitionRequest(
                    firstName,
                    lastName,
                    address,
                    email,
                    phone,
                    birthDate,
                    nationalId
                )
            )

            when (resp) {
                is ApiError -> events.runSuspendingWithValue(UserDefinitionError(resp.error.message.orEmpty()))
                is ApiSuccess -> {
                    val body = resp.data
                    val result = body.result
                    // A null result, a failed save or an unsent SMS all fall through to
                    // UserDefinitionFailed with the body's message.
                    if (result != null && result.successSave && result.successSendSms) {
                        // The request id comes from tranGuid, or is empty if missing, and the
                        // phone is the one passed in, not one read from the response.
                        events.runSuspendingWithValue(
                            OtpVerificationRequired(
                                requestId = result.tranGuid.orEmpty(),
                                phone = phone
                            )
                        )
                    } else {
                        events.runSuspendingWithValue(UserDefinitionFailed(body.message))
                    }
                }
            }
            // Runs after the result event and is not switched to the main-immediate context.
            events.runSuspendingWithFlag(false)
        }
    }
