/*
 * Runs one transaction fetch for a card and reports the outcome on transactionEvents, between a
 * raised flag and a lowered flag.
 */
package unnamed

import com.evsaro.baseapp.ui.common.transactioncard.TransactionsCardViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the card's transactions into transactionEvents: a failure message, nothing
 * (ObjectSingleton) or the fetched list, kept as filteredTransactions for the filters. A limit of
 * -1 means no cap.
 */
class LoadTransactionsCoroutine(
    val viewModel: TransactionsCardViewModel,
    val mifareId: String,
    val limit: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is lowered at the end on every branch, since none of them returns early.
        viewModel.transactionEvents.runSuspendingWithFlag(true)
        val result = viewModel.repository.getUserCardTransactions(mifareId)
        // A result that is neither an ErrorResult nor a Success sends no event; only the flag
        // changes.
        if (result is ErrorResult) {
            viewModel.transactionEvents.runSuspendingWithValue(TransactionListNotFetch(result.message))
        } else if (result is ApiResult.Success) {
            @Suppress("UNCHECKED_CAST")
            val items = result.value as List<TransactionItem>?
            if (items.isNullOrEmpty()) {
                viewModel.transactionEvents.runSuspendingWithValue(ObjectSingleton.INSTANCE)
            } else {
                // With limit 10 and 25 items, the first 10 are shown; with limit -1, or with 8
                // items, all of them are shown.
                val shown = if (limit != -1 && items.size > limit) items.subList(0, limit) else items
                viewModel.filteredTransactions = shown
                // A copy is sent, so the event's list does not share the subList view kept in
                // filteredTransactions.
                viewModel.transactionEvents.runSuspendingWithValue(TransactionListFetched(ArrayList(shown)))
            }
        }
        viewModel.transactionEvents.runSuspendingWithFlag(false)
    }
}
