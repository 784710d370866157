package unnamed

import com.evsaro.baseapp.ui.common.otp.OtpValidationViewModel

private suspend fun OtpValidationViewModel.verify(tranId: Int, tranGuid: String, deviceId: String) {
    events.supportRunSuspending(true)
    when (val resp = repository.checkApprovedPhone(
        body = CheckApprovedPhoneRequest(tranId, tranGuid, deviceId)
    )) {
        is ErrorResult -> {
            // A missing exception message is sent as an empty string.
            events.supportSetValue(OtpErrorEvent(resp.exception.message.orEmpty()))
        }
        is Success -> {
            // A null or false flag counts as Rejected; only true gives Verified.
            if (resp.data.data == true)
                events.supportSetValue(OtpResultEvent.Verified)
            else
                events.supportSetValue(OtpResultEvent.Rejected)
        }
    }
}
