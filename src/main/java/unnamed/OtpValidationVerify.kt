/*
 * Sends the transaction id, guid and device id to checkApprovedPhone and turns the reply into one
 * event: an error message, Verified when the reply's data is true, or Rejected otherwise.
 */
package unnamed

import com.evsaro.baseapp.ui.common.otp.OtpValidationViewModel

suspend fun OtpValidationViewModel.verify(tranId: Int, tranGuid: String, deviceId: String) {
    events.runSuspendingWithFlag(true)
    when (val resp = repository.checkApprovedPhone(
        body = ApprovedSmsCodeRequest(tranId, tranGuid, deviceId)
    )) {
        is ErrorResult -> {
            events.runSuspendingWithValue(OtpErrorEvent(resp.exception.message.orEmpty()))
        }
        is Success -> {
            // Both null and false data count as Rejected.
            if (resp.data.data == true)
                events.runSuspendingWithValue(OtpResultEvent.Verified)
            else
                events.runSuspendingWithValue(OtpResultEvent.Rejected)
        }
    }
}
