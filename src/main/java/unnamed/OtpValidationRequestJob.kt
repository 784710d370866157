/*
 * Asks the repository to resend the OTP SMS for requestValue and reports the outcome as an event.
 * A successful send yields an OtpSentEvent with the tranGuid, or an empty string if there is none.
 * A failed send yields an OtpErrorEvent with the result's message. An error result yields an
 * OtpErrorEvent with the exception message. Any other result type emits nothing.
 */
package unnamed

import com.evsaro.baseapp.ui.common.otp.OtpValidationViewModel

internal suspend fun requestOtpValidation(viewModel: OtpValidationViewModel, requestValue: String) {
    var result = viewModel.repository.resendOtpSms2(ResendSmsOtpRequest(requestValue));
    if (result is ErrorResult3) {
        viewModel.events.runSuspendingWithValue(OtpErrorEvent(result.exception.message ?:""));
    } else if (result is Success<*>) {
        var response = result.data as ResendSmsOtpResult
        if (response.isSendSuccess) {
            viewModel.events.runSuspendingWithValue(OtpSentEvent(response.tranGuid ?: ""))
        } else {
            viewModel.events.runSuspendingWithValue(OtpErrorEvent(result.message))
        }
    }
}
