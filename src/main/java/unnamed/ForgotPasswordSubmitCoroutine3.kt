/*
 * Sends a forgot-password request in the view model's scope. The repository call is bracketed by a
 * loading flag, and then a success or a failure event is emitted.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.ui.common.forgotpassword.ForgotPasswordViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ForgotPasswordViewModel.submit(request: ForgotPasswordInput) {
        viewModelScope.launch {
            events.runSuspendingWithFlag(true)
            val res = repository.forgotPassword(request)
            // The flag is cleared on the main-immediate context before either result event is
            // sent, so loading has ended by the time the outcome arrives.
            withContext(dispatcher.mainImmediateCoroutineContext) {
                events.runSuspendingWithFlag(false)
            }
            // A null error message becomes an empty string in the failure event.
            when (res) {
                is ApiSuccess -> events.runSuspendingWithValue(ForgotPasswordEvents.PasswordSentToMail)

                is ApiError -> events.runSuspendingWithValue(
                    ForgotPasswordFailed(res.error.message.orEmpty())
                )
            }
        }
    }
