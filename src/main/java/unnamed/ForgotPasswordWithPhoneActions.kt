package unnamed

import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.ui.common.forgotpassword.ForgotPasswordViewModel
import java.io.IOException
import kotlinx.coroutines.launch
import retrofit2.awaitResponse

/** The SMS step was left: the screen goes back to its idle state. */
fun ForgotPasswordViewModel.cancelForgotPassword() {
    viewModelScope.launch(dispatcher.ioCoroutineContext) {
        events.runSuspendingWithValue(ForgotPasswordIdle)
    }
}

/**
 * Sets [newPassword] with the SMS code; the tran guid is the one the phone approval step kept in
 * [ForgotPasswordViewModel.email].
 */
fun ForgotPasswordViewModel.resetPasswordWithPhone(otpCode: String, newPassword: String) {
    val request = ChangeUserPasswordBySmsCodeRequest(otpCode.toIntOrNull() ?: 0, email ?: "", newPassword)
    viewModelScope.launch(dispatcher.ioCoroutineContext) {
        events.runSuspendingWithFlag(true)
        val response = try {
            repository.api.changeUserPasswordBySmsCode(request).awaitResponse()
        } catch (e: IOException) {
            events.runSuspendingWithFlag(false)
            events.runSuspendingWithValue(ForgotPasswordFailed(e.message ?: e.toString()))
            return@launch
        }
        events.runSuspendingWithFlag(false)
        val body = response.body()
        if (response.isSuccessful && body?.result?.isSuccessChangePassword == true) {
            events.runSuspendingWithValue(ForgotPasswordEvents.PasswordReset)
        } else {
            events.runSuspendingWithValue(ForgotPasswordFailed(body?.message ?: response.message()))
        }
    }
}
