/*
 * While the balance-select activity is at least STARTED, runs a fresh
 * CardLoadBalanceSelectCollector; repeatOnLifecycle cancels it on stop, relaunches it on the next
 * start, and returns once the activity is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.virtual.balanceselect.CardLoadBalanceSelectActivity

class CardLoadBalanceSelectCollector2(private val activity: CardLoadBalanceSelectActivity) {
    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) { CardLoadBalanceSelectCollector(activity).run() }
    }
}
