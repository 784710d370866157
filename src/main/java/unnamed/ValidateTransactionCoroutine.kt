/*
 * Validates the pending payment transaction with the contents of a MasterPassEditText and reports
 * the outcome as a payment event. run takes the checker's current transactionId and suspends until
 * ValidateTransactionCallback resumes it with a PaymentAction. It maps that action to a success,
 * verify or error event, then turns loading off. If the coroutine is cancelled while waiting, run
 * throws before loading is turned off.
 */
package unnamed

import pelriren.masterpass.attributes.MasterPassEditText
import com.evsaro.baseapp.ui.common.payment.PaymentViewModel
import kotlinx.coroutines.suspendCancellableCoroutine

class ValidateTransactionCoroutine(
    private val viewModel: PaymentViewModel,
    private val editText: MasterPassEditText
) {
    suspend fun run() {
        val checker = viewModel.accountChecker.checker
        val transactionId = checker.transactionId
        val transactionResult = suspendCancellableCoroutine<PaymentAction> { continuation ->
            checker.validateTransaction(editText, transactionId, ValidateTransactionCallback(continuation))
        }
        when (transactionResult) {
            is MarkerResult -> viewModel.paymentEvents.emitEvent(PaymentMessages.OtpValidationSuccess)
            is VerifyAction -> viewModel.paymentEvents.emitEvent(transactionResult.paymentMessages)
            is ActionError -> viewModel.paymentEvents.emitEvent(transactionResult.error)
        }
        viewModel.paymentEvents.emitLoading(false)
    }
}
