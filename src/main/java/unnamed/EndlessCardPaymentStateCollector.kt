/*
 * Runs an EndlessCardPaymentCollectCoroutine whenever the activity is at least STARTED;
 * repeatOnLifecycle cancels it below that state and returns once the lifecycle is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.payment.gateway.endless.EndlessCardPaymentActivity

class EndlessCardPaymentStateCollector(
    private val activity: EndlessCardPaymentActivity
) {
    suspend fun collect() {
        activity.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            EndlessCardPaymentCollectCoroutine(activity = activity)
        )
    }
}
