package unnamed

import com.evsaro.baseapp.ui.common.payment.gateway.endless.EndlessCardPaymentActivity
import kotlinx.coroutines.CoroutineScope

class EndlessCardPaymentCollector2(
    private val activity: EndlessCardPaymentActivity
) : suspend (CoroutineScope) -> Unit {

    /** Run as a lifecycle block (EndlessCardPaymentCollector3): collects the errors. */
    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        // Items from errorChannel go to the screen's collector, kind 3.
        activity.viewModel.errorChannel.collect(EndlessCardPaymentCollector(activity, 3))
    }
}
