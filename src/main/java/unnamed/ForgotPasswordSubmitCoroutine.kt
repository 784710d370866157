package unnamed

import com.evsaro.baseapp.ui.common.forgotpassword.ForgotPasswordViewModel

suspend fun ForgotPasswordViewModel.performPhoneRecovery(request: ForgetPasswordApprovedByPhoneRequest) {
    // Loading is hidden before branching, so both the error path and the success path leave it
    // off.
    events.emit(ForgotPasswordEvent.ShowLoading(true))
    val result = repository.forgetPasswordByPhone(request)
    events.emit(ForgotPasswordEvent.ShowLoading(false))
    when (result) {
        is Result.Error -> events.emit(ForgotPasswordEvent.ShowError(result.error.message ?: ""))
        is Result.Success -> {
            // This cast throws if the repository returns any other type.
            val response = result.data as ForgotPasswordResponse
            // A null message becomes an empty string in email and in the OTP event.
            email = response.message ?: ""
            events.emit(ForgotPasswordEvent.NavigateToOtp(response.message ?: ""))
        }
    }
}
