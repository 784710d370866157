package unnamed

import com.evsaro.baseapp.ui.common.payment.gateway.endless.EndlessCardPaymentActivity

class EndlessPaymentCollector(private val activity: EndlessCardPaymentActivity) {

    suspend fun collect() {
        // Sends each payment event to the endless-payment collector. This call suspends until the
        // flow ends or the caller is cancelled.
        activity.getViewModel().uiEventChannel.collect(
            EndlessCardPaymentCollector(
                activity,
                0
            )
        )
    }
}
