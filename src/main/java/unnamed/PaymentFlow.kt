/*
 * Starts a payment after emitting loading. It continues an active local session if there is one,
 * otherwise processes the stored operation, and otherwise emits an error event.
 */
package unnamed

import com.evsaro.baseapp.ui.common.payment.PaymentViewModel
import kotlinx.coroutines.CoroutineScope

class PaymentFlow(
    private val viewModel: PaymentViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        vm.paymentEvents.emitLoading(true)
        val paymentData = vm.operationSource.getOperation()
        val isLocalSessionActive = vm.state().session is LocalSessionState

        // The session check comes first, so an active local session wins even when an operation
        // was found.
        if (isLocalSessionActive) {
            vm.paymentEvents.emitEvent(PaymentSessionEvent)
            vm.continueSession()
            return
        }

        if (paymentData != null) {
            vm.processOperation(paymentData)
            return
        }

        val cancelEvent = PaymentErrorEvent("Operation not found")
        vm.paymentEvents.emitEvent(cancelEvent)
    }
}
