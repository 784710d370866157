package unnamed

class FinancialTransactionsCollector2(private val fragment: FinancialTransactionsFragment) {

    suspend fun collect() {
        // Suspends while messages are collected, and each value is handled by a
        // FinancialTransactionsEventCollector.
        fragment.viewModel.messages.collect(FinancialTransactionsEventCollector(fragment, 2))
    }
}
