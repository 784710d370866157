/*
 * Collects the activity view model's navigation events with a CardLoadBalanceCollector bound to
 * the activity, and suspends for as long as that collection runs.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.balanceselect.CardLoadBalanceSelectActivity
import kotlinx.coroutines.CoroutineScope

class CardLoadBalanceLambda(
    private val activity: CardLoadBalanceSelectActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val owner = activity
        val vmLoad = owner.getViewModel()
        vmLoad.navigationEvents.collect(
            CardLoadBalanceCollector(owner, 2)
        )
    }
}
