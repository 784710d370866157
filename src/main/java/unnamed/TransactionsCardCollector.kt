/*
 * Suspends while collecting transactionEvents with StateCollector kind 22.
 */
package unnamed

import com.evsaro.baseapp.ui.common.transactioncard.TransactionsCardFragment

public suspend fun collectTransactionsCard(fragment: TransactionsCardFragment) {
    fragment.viewModel.transactionEvents.collect(StateCollector(fragment, 22))
}
