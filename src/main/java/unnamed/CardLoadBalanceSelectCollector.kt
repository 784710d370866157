/*
 * Suspends collecting the view model's cardEvents flow, handing each event to
 * CardLoadBalanceCollector with kind 0.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.balanceselect.CardLoadBalanceSelectActivity

class CardLoadBalanceSelectCollector(
  private val activity: CardLoadBalanceSelectActivity,
) {
  public suspend fun run() {
    activity.viewModel.cardEvents.collect(CardLoadBalanceCollector(activity, 0))
  }
}
