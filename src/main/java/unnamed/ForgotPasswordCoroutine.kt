/*
 * Runs a forgot-password request between setting and clearing the loading flag. The repository
 * result chooses the event. PHONE emits Idle and starts phone recovery in the background. EMAIL
 * reports that the password was mailed. Any other type, or an error, emits ForgotPasswordFailed. A
 * result that is neither Success nor ErrorResult3 emits only the loading reset.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.ui.common.forgotpassword.ForgotPasswordViewModel
import kotlinx.coroutines.launch

suspend fun ForgotPasswordCoroutine(viewModel: ForgotPasswordViewModel, request: ForgotPasswordInput) {
    viewModel.events.runSuspendingWithFlag(isLoadingState = true)
    val response = viewModel.repository.forgotPassword(request)
    when {
        response is Success -> {
            // Throws ClassCastException if a Success result holds anything other than
            // ForgetPasswordResult.
            val forgetPasswordResult = response.value as ForgetPasswordResult
            when (forgetPasswordResult.responseType) {
                "PHONE" -> {
                    // A missing phone or email becomes an empty string before it is sent to
                    // recovery.
                    val phoneOrEmail = forgetPasswordResult.phoneOrEmail ?: ""
                    // Nothing to show yet: the SMS step opens once the code is sent (performPhoneRecovery).
                    viewModel.events.runSuspendingWithValue(ForgotPasswordIdle)
                    val collectorTwoParams = ForgetPasswordApprovedByPhoneRequest(phoneOrEmail, "", "", "", "")
                    // launch returns at once, so the loading flag below is cleared before recovery
                    // finishes. Recovery runs on the IO context in viewModelScope.
                    viewModel.viewModelScope.launch(viewModel.dispatcher.ioCoroutineContext) {
                        viewModel.performPhoneRecovery(
                            collectorTwoParams
                        )
                    }
                }
                "EMAIL" -> {
                    viewModel.events.runSuspendingWithValue(ForgotPasswordEvents.PasswordSentToMail)
                }
                else -> viewModel.events.runSuspendingWithValue(ForgotPasswordFailed(""))
            }
        }
        response is ErrorResult3 -> {
            // An error without a message becomes ForgotPasswordFailed with an empty string.
            val message = response.error.message
            viewModel.events.runSuspendingWithValue(ForgotPasswordFailed(message ?: ""))
        }
    }
    viewModel.events.runSuspendingWithFlag(isLoadingState = false)
}
