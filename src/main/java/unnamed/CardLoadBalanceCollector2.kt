/*
 * Runs CardLoadBalanceSelectObserver's observe while the activity is at least STARTED, restarting
 * it on every return to STARTED, and suspends until the lifecycle is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.virtual.balanceselect.CardLoadBalanceSelectActivity

internal class CardLoadBalanceCollector2(
    private val activity: CardLoadBalanceSelectActivity,
) {
    suspend fun collect() {
        activity.repeatOnLifecycle(
            Lifecycle.State.STARTED
        ) { CardLoadBalanceSelectObserver(activity).observe() }
    }
}
