/*
 * Calls register and maps the result into loadingState. On success with remember set, it moves to
 * the OTP state, carrying the returned data as a String and the request's mobile number. Success
 * without remember gives FormNotSent. An error carries its exception message, or an empty string.
 * Any other result type leaves the state unchanged.
 */
package unnamed

import com.evsaro.baseapp.ui.common.register.RegisterViewModel
import kotlinx.coroutines.flow.update

class RegisterRequestContinuation(private val viewModel: RegisterViewModel, private val request: CreateNewUserRequest, private val remember: Boolean) {

    suspend fun invokeSuspend() {
        val result = viewModel.userRepository.register(request)
        if (result is Success) {
            if (remember) {
                viewModel.loadingState.update { FormSentSuccess(ContinueToOtpState(result.data as String, request.getMobile())) }
            } else {
                viewModel.loadingState.update { FormSentSuccess(FormNotSent) }
            }
        } else if (result is ErrorResult) {
            viewModel.loadingState.update { ErrorResult2(ErrorMessage(result.exception.message ?: "")) }
        }
    }
}
