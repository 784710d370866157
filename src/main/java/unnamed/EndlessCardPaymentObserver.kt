/*
 * Passes each value of the activity view model's navigationChannel to EndlessCardPaymentCollector
 * with index 1, suspending while it collects.
 */
package unnamed

import com.evsaro.baseapp.ui.common.payment.gateway.endless.EndlessCardPaymentActivity

class EndlessCardPaymentObserver(private val activity: EndlessCardPaymentActivity) {
    suspend fun observe() {
        activity.viewModel.navigationChannel.collect(EndlessCardPaymentCollector(activity, 1))
    }
}
