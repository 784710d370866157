package unnamed

import com.evsaro.baseapp.ui.virtual.balanceselect.CardLoadBalanceSelectActivity

class CardLoadBalanceSelectCollector2(private val activity: CardLoadBalanceSelectActivity) {
    suspend fun run() {
        // Hands CardLoadBalanceSelectCollector to repeatOnState with the STARTED state.
        activity.repeatOnState(LifecycleState2.STARTED, CardLoadBalanceSelectCollector(activity))
    }
}
