/*
 * Collects the payment view model's eventChannel, handing each item to a PaymentStateCollector
 * while collection runs.
 */
package unnamed

import com.evsaro.baseapp.ui.common.payment.gateway.PaymentDirectActivity

class PaymentDirectFlowCollector(private val activity: PaymentDirectActivity) {
    suspend fun run() {
        activity.viewModel.eventChannel.collect(PaymentStateCollector(activity))
    }
}
