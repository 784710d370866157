package unnamed

import com.evsaro.baseapp.ui.virtual.phoneverification.PhoneVerificationViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Sends [phoneNumber] for verification with the app's id and the device id. A returned SMS
 * transaction is a PhoneVerificationSuccess with the phone; none is an SMS error; a failed call is
 * a PhoneVerificationFailure. Loading is flagged around the call.
 */
class PhoneVerificationCoroutine(
    val viewModel: PhoneVerificationViewModel,
    val phoneNumber: String,
    val applicationId: String,
    val deviceId: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.events.runSuspendingWithFlag(true)
        val result = viewModel.router.verifyPhone(PhoneVerificationRequest(phoneNumber, applicationId, deviceId))
        val tranGuid = (result as? ApiResult.Success)?.data?.result?.tranGuid
        val outcome = when {
            result is ErrorResult -> PhoneVerificationFailure
            tranGuid != null -> PhoneVerificationSuccess(tranGuid, phoneNumber)
            else -> PhoneVerificationSmsError
        }
        viewModel.events.runSuspendingWithValue(outcome)
        viewModel.events.runSuspendingWithFlag(false)
    }
}
