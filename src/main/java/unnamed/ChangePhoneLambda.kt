/*
 * Runs one phone-change check as a suspend block over a CoroutineScope: it turns loading on, calls
 * the repository's verifyPassword with the new phone, and turns loading off again once the result
 * is an error or a success.
 */
package unnamed

import com.evsaro.baseapp.ui.common.changephone.ChangePhoneViewModel

import kotlinx.coroutines.CoroutineScope

class ChangePhoneLambda(
    private val viewModel: ChangePhoneViewModel,
    private val newPhone: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventFlow.emitLoading(true)
        val result = viewModel.repository.verifyPassword(newPhone)
        if (result is ApiError) {
            viewModel.eventFlow.emitLoading(false)
            // A null error message is sent as an empty string.
            viewModel.eventFlow.emitEvent(
                ChangePhoneEvent.ChangePhoneMessage(result.error.message ?: "")
            )
            return
        }
        if (result is ApiSuccess) {
            viewModel.eventFlow.emitLoading(false)
            if (result.value as Boolean) {
                viewModel.emailVerification.value = OtpChannel.PHONE_CHANGE
            } else {
                viewModel.eventFlow.emitEvent(ChangePhoneEvent.PhoneChangeUnverified)
            }
        }
    }
}
