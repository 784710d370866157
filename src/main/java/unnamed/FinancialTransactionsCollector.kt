/*
 * Collects the fragment's view model events and passes each to a
 * FinancialTransactionsEventCollector bound to the fragment. It suspends until the flow ends or is
 * cancelled.
 */
package unnamed

import com.evsaro.baseapp.ui.common.financialtransactions.FinancialTransactionsViewModel

suspend fun FinancialTransactionsCollector(
    owner: FinancialTransactionsFragment,
) {
    val viewModel: FinancialTransactionsViewModel = owner.viewModel
    viewModel.events.collect(FinancialTransactionsEventCollector(owner, 1))
}
