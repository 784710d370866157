package unnamed

/**
 * Collects the financial transactions view model state into the fragment.
 */
suspend fun FinancialTransactionsCollector3(fragment: FinancialTransactionsFragment) {
    val flow = fragment.viewModel.state
    // Suspends for as long as the flow emits; cancel the caller to stop.
    flow.collect(FinancialTransactionsCollectorLambda(fragment, 0))
}
