package unnamed

class FinancialTransactionsCollector2(private val fragment: StationFragment) {

    suspend fun collect() {
        // Suspends while messages are collected, and each value is handled by a
        // FragmentEventCollector.
        fragment.viewModel.messages.collect(FragmentEventCollector(fragment, 2))
    }
}
