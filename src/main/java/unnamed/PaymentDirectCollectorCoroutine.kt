/*
 * Feeds each value received from the view model's suspendChannel to a PaymentStateCollector in
 * mode 2, suspending until the channel closes or the caller is cancelled.
 */
package unnamed

import com.evsaro.baseapp.ui.common.payment.gateway.PaymentDirectActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.receiveAsFlow

suspend fun PaymentDirectActivity.collectPaymentStates() {
    viewModel.suspendChannel.receiveAsFlow().collect(PaymentStateCollector(this, 2))
}

/** The busy-channel collection (collectPaymentStates) as a lifecycle block (paymentDirectStartedCollector). */
fun PaymentDirectCollectorCoroutine(activity: PaymentDirectActivity): suspend CoroutineScope.() -> Unit =
    { activity.collectPaymentStates() }
