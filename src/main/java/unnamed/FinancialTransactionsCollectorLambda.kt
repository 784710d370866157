package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * The financial transactions screen's list state (kind 0): an empty list shows the no-data view
 * in place of the list; null (not loaded yet) changes nothing.
 */
class FinancialTransactionsCollectorLambda(
    private val fragment: FinancialTransactionsFragment,
    private val kind: Int
) : FlowCollector<List<FinancialTransaction>?> {

    override suspend fun emit(value: List<FinancialTransaction>?) {
        val transactions = value ?: return
        val binding = FinancialTransactionsBinding.bind(fragment.requireView())
        if (transactions.isEmpty()) {
            binding.errorNoData.show()
            binding.list.hide()
        } else {
            binding.errorNoData.hide()
            binding.list.show()
        }
    }
}
