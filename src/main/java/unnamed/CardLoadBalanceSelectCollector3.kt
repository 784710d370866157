/*
 * Collects the activity view model's uiState into a StateCollector built with 1, suspending while
 * it collects.
 */
package unnamed

import com.evsaro.baseapp.ui.common.balanceselect.CardLoadBalanceSelectActivity

class CardLoadBalanceSelectCollector3(private val activity: CardLoadBalanceSelectActivity) {
    suspend fun collect() {
        val model = activity.viewModel
        val collector = StateCollector(activity, 1)
        model.uiState.collect(collector)
    }
}
