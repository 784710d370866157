package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import pelriren.masterpass.interfaces.ValidateTransactionListener
import pelriren.masterpass.response.InternalError
import pelriren.masterpass.response.ServiceError
import pelriren.masterpass.response.ServiceResult
import pelriren.masterpass.results.ValidateTransactionResult

/**
 * The Masterpass OTP validation's listener: each answer resumes [continuation] with one
 * [PaymentAction]; codes and descriptions are mapped to screen messages by [ErrorMapper.map], as
 * the 3-D Secure listener (ValidationCallback) does. Null fields become empty strings.
 */
class ValidateTransactionCallback(
    private val continuation: CancellableContinuation<PaymentAction>
) : ValidateTransactionListener {

    override fun onSuccess(result: ValidateTransactionResult?) {
        continuation.resume(MarkerResult)
    }

    override fun onVerifyUser(result: ServiceResult?) {
        continuation.resume(VerifyAction(ErrorMapper.map(result?.responseCode.orEmpty(), "")))
    }

    override fun onServiceError(error: ServiceError?) {
        continuation.resume(ActionError(ErrorMapper.map(error?.responseCode.orEmpty(), error?.responseDesc.orEmpty())))
    }

    override fun onInternalError(error: InternalError?) {
        continuation.resume(ActionError(ErrorMapper.map(error?.errorCode.orEmpty(), "")))
    }
}
