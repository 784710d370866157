/*
 * Collects the activity's view-model events into a BalanceTransactionCollector built with the
 * activity and 1.
 */
package unnamed

import com.evsaro.baseapp.ui.common.balancetransactions.BalanceTransactionActivity

private suspend fun observeBalanceTransactions(activity :BalanceTransactionActivity) {
    activity.viewModel.eventFlow.collect(BalanceTransactionCollector(activity, 1))
}
