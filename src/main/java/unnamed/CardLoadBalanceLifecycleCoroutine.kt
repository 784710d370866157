/*
 * Each time this activity reaches STARTED, a new CardLoadBalanceSelectCollector3 bound to it
 * collects, and it is cancelled when the activity drops below STARTED.
 */
package unnamed

import com.evsaro.baseapp.ui.common.balanceselect.CardLoadBalanceSelectActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun CardLoadBalanceSelectActivity.CardLoadBalanceLifecycleCoroutine() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        CardLoadBalanceSelectCollector3(this@CardLoadBalanceLifecycleCoroutine).collect()
    }
}
