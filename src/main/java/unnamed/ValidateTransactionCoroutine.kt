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
        // Suspends until ValidationCallback resumes the continuation; cancelling this coroutine
        // cancels the wait.
        val transactionResult = suspendCancellableCoroutine { continuation ->
            checker.validateTransaction(editText, transactionId, ValidationCallback(continuation, checker))
        }
        when (transactionResult) {
            is MarkerResult -> viewModel.paymentEvents.emitEvent(MarkerType.MARKER)
            is VerifyAction -> viewModel.paymentEvents.emitEvent(transactionResult.paymentMessages)
            is ErrorResult -> viewModel.paymentEvents.emitEvent(transactionResult.error)
        }
        // Loading is cleared after whichever outcome above was emitted.
        viewModel.paymentEvents.emitLoading(false)
    }
}
