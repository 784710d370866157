/*
 * Hands each balanceState value to a CardLoadBalanceCollector for the activity.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.balanceselect.CardLoadBalanceSelectActivity

class CardLoadBalanceSelectObserver(private val activity: CardLoadBalanceSelectActivity) {
    /**
     * The return type is Nothing, so the call only ends by throwing, for example on cancellation.
     */
    suspend fun observe(): Nothing =
        activity.viewModel.balanceState.collect(CardLoadBalanceCollector(activity, 1))
}
