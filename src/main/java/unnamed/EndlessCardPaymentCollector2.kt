package unnamed

import com.evsaro.baseapp.ui.common.payment.gateway.endless.EndlessCardPaymentActivity

class EndlessCardPaymentCollector2(
    private val activity: EndlessCardPaymentActivity
) {
    suspend fun collect() {
        // Items from errorChannel go to a CardLoadBalanceLoader built with the activity and 3.
        activity.viewModel.errorChannel.collect(CardLoadBalanceLoader(activity, 3))
    }
}
