/*
 * Forwards the endless card payment view model's UI events to an EndlessCardPaymentCollector.
 * Because the class is itself a suspend function of CoroutineScope, it can be passed directly as a
 * coroutine block; collect suspends until the flow ends or the caller is cancelled.
 */
package unnamed

import com.evsaro.baseapp.ui.common.payment.gateway.endless.EndlessCardPaymentActivity
import kotlinx.coroutines.CoroutineScope

class EndlessPaymentCollector(private val activity: EndlessCardPaymentActivity) : suspend (CoroutineScope) -> Unit {

    /** Run as a lifecycle block (EndlessCardPaymentLifecycleJob): collects the UI events. */
    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        activity.viewModel.uiEventChannel.collect(
            EndlessCardPaymentCollector(
                activity,
                0
            )
        )
    }
}
