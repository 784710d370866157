package unnamed

import com.evsaro.baseapp.ui.common.changephone.ChangePhoneViewModel

import kotlinx.coroutines.CoroutineScope

class ChangePhoneLambda(
    private val viewModel: ChangePhoneViewModel,
    private val newPhone: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * Loading is switched off before either outcome is reported, so the indicator clears on error
     * and success alike.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventChannel.sendLoading(true)
        val result = viewModel.repository.verifyPassword(newPhone)
        if (result is ApiError) {
            viewModel.eventChannel.sendLoading(false)
            viewModel.eventChannel.sendEvent(
                ChangePhoneEvent.ChangePhoneMessage(result.error.message ?: "")
            )
            return
        }
        if (result is ApiSuccess) {
            viewModel.eventChannel.sendLoading(false)
            // A true value moves on to phone-change OTP entry. False reports the phone change as
            // unverified.
            if (result.value as Boolean) {
                viewModel.verificationState.emitOtp(OtpChannel.PHONE_CHANGE)
            } else {
                viewModel.eventChannel.sendEvent(ChangePhoneEvent.PhoneChangeUnverified)
            }
        }
    }
}
