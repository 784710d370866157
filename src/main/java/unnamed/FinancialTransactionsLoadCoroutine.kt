package unnamed

import com.evsaro.baseapp.ui.common.financialtransactions.FinancialTransactionsViewModel

/**
 * Fetches the financial transactions for [transactionQuery] and publishes either the data
 * or an error event, raising the flag on [FinancialTransactionsViewModel.events] while the request runs.
 */
object FinancialTransactionsLoadCoroutine {
suspend fun loadTransactions(viewModel: FinancialTransactionsViewModel, transactionQuery: String) = with(viewModel) {
    // The flag is raised before the request, and each handled branch lowers it after publishing.
    events.runSuspendingWithFlag(true)
    when (val result = repository.getFinancialTransactions(FinancialTransactionsRequest(transactionQuery))) {
        is ApiError -> {
            // A null error message is published as an empty string.
            events.runSuspendingWithValue(
                FinancialTransactionsEvent.ShowError(result.error.message ?: "")
            )
            events.runSuspendingWithFlag(false)
        }
        is Success -> {
            @Suppress("UNCHECKED_CAST")
            state.value = result.data as List<FinancialTransaction>?
            events.runSuspendingWithFlag(false)
        }
        else -> {}
    }
}
}
