/*
 * Collects the view model's events into an IndexedFlowCollector for the balance notifier activity,
 * with index 25.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.balancenotifier.BalanceNotifierActivity

suspend fun balanceNotifierCollector(
    balanceNotifierActivity: BalanceNotifierActivity
) = balanceNotifierActivity.viewModel.events.collect(IndexedFlowCollector(balanceNotifierActivity, 25))
