/*
 * Runs the phone-based password recovery call with a busy flag raised around it, then emits a
 * failure event carrying the error message or a code-sent event.
 */
package unnamed

import com.evsaro.baseapp.ui.common.forgotpassword.ForgotPasswordViewModel

suspend fun ForgotPasswordViewModel.performPhoneRecovery(request: ForgetPasswordApprovedByPhoneRequest) {
    events.runSuspendingWithFlag(true)
    val result = repository.forgetPasswordByPhone(request)
    events.runSuspendingWithFlag(false)
    when (result) {
        is ApiError -> events.runSuspendingWithValue(ForgotPasswordFailed(result.error.message ?: ""))
        is ApiSuccess -> {
            // The cast assumes the success payload is this response type; any other type throws
            // ClassCastException.
            val response = result.data as ForgetPasswordApprovedByPhoneResponse
            // The reply message is stored in email and also sent in the event, with null becoming
            // an empty string.
            email = response.message ?: ""
            events.runSuspendingWithValue(ForgotPasswordCodeSent(response.message ?: ""))
        }
    }
}
