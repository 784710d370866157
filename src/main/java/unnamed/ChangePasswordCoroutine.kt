/*
 * Builds a coroutine block that updates the password through the repository, bracketing the call
 * with ErrorFeedback show true and false. It then emits an error event or FormSentSuccess with
 * PASSWORD_CHANGED.
 */
package unnamed

import com.evsaro.baseapp.ui.common.password.ChangePasswordViewModel
import kotlinx.coroutines.CoroutineScope

fun ChangePasswordCoroutine(
    viewModel: ChangePasswordViewModel,
    request: UpdatePasswordRequest
): suspend CoroutineScope.() -> Unit = {
    viewModel.events.emit(ErrorFeedback(show = true))
    val result = viewModel.repository.updatePassword(request)
    viewModel.events.emit(ErrorFeedback(show = false))

    when (result) {
        is ApiError -> {
            viewModel.events.emit(ErrorResult2(PasswordErrorMessage(result.error.message ?: "")))
        }
        is ApiSuccess -> {
            result.data.apply {
                // Success requires a non-empty result list whose first entry's result equals 1; a
                // null list, an empty list or any other value falls back to the response message.
                if (this.result.isNullOrEmpty() || this.result[0].result != 1) {
                    viewModel.events.emit(ErrorResult2(PasswordErrorMessage(message)))
                } else {
                    viewModel.events.emit(FormSentSuccess(ChangePasswordState.PASSWORD_CHANGED))
                }
            }
        }
    }
}
