package unnamed

import com.evsaro.baseapp.ui.common.payment.gateway.PaymentDirectActivity

suspend fun PaymentDirectActivity.collectPaymentStates() {
    // Suspends while collection runs; 2 is passed as the collector's mode.
    viewModel.suspendChannel.collect(PaymentStateCollector(this, 2))
}
