/*
 * Requests a phone change for the given number and raises a busy flag on the view model's event
 * flow for the length of the call, lowering it before any result is reported. On an error result,
 * or a success without a transaction id, a message event is emitted. Otherwise the id is stored
 * and SMS OTP verification is selected.
 */
package unnamed

import com.evsaro.baseapp.ui.common.changephone.ChangePhoneViewModel

suspend fun sendOtp(viewModel: ChangePhoneViewModel, phoneNumber: String) {
    runSuspendingWithFlag(viewModel.eventFlow, true)
    when (val response = (viewModel.preferences as AuthRepository).changePhone(phoneNumber)) {
        is ErrorResult -> {
            runSuspendingWithFlag(viewModel.eventFlow, false)
            runSuspendingWithValue(
                viewModel.eventFlow,
                ChangePhoneEvent.ChangePhoneMessage(response.exception.message.orEmpty())
            )
        }

        is Success -> {
            runSuspendingWithFlag(viewModel.eventFlow, false)
            val tranGuid = (response.data as ChangePhoneResult).tranGuid
            // Both a null and an empty id fall back to showing the server's message.
            if (tranGuid.isNullOrEmpty()) {
                runSuspendingWithValue(
                    viewModel.eventFlow,
                    ChangePhoneEvent.ChangePhoneMessage(response.message)
                )
            } else {
                // The tranGuid is the reference that the OTP sheet confirms.
                viewModel.otpReference = tranGuid
                viewModel.emailVerification.value = OtpChannel.SMS_OTP
            }
        }

        else -> {}
    }
}
