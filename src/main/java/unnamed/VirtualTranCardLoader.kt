/*
 * Loads a virtual card's transactions once the events flow has a subscriber, and reports the
 * outcome through events between a true flag call and a false flag call. An error result sends
 * TransactionListNotFetch with the exception message, and a success with no payment or load
 * transactions sends ObjectSingleton.INSTANCE. Otherwise both lists are merged into
 * TransactionItems, put in newest-first order, cut to limit, stored in the view model and sent as
 * TransactionsLoaded.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.virtualtrancard.VirtualTranCardViewModel
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class VirtualTranCardLoader(
    val viewModel: VirtualTranCardViewModel,
    val limit: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // events keeps no replay: the transactions are asked for once the screen collects.
        viewModel.events.subscriptionCount.first { it > 0 }
        viewModel.events.runSuspendingWithFlag(true)
        val repository = viewModel.virtualCardRepository
        val result = repository.fetchTransactions()
        if (result is ErrorResult) {
            viewModel.events.runSuspendingWithValue(TransactionListNotFetch(result.exception.message ?: ""))
        } else if (result is Success) {
            val data = result.data as VirtualCardTransactionResult
            val transactionItems = data.paymentTransactions
            val balanceItems = data.loadTransactions
            if (transactionItems.isNullOrEmpty() && balanceItems.isNullOrEmpty()) {
                viewModel.events.runSuspendingWithValue(ObjectSingleton.INSTANCE)
            } else {
                // Card transactions and balance loads go into one list
                val items = ArrayList<TransactionItem>()
                // shown starts as the same list object as items, so the sort and the reverse below
                // also reorder items until shown is replaced by a sublist.
                var shown: MutableList<TransactionItem> = items
                val transactions = data.paymentTransactions
                if (transactions != null) {
                    for (item in transactions) {
                        items.add(
                            TransactionItem(
                                type = item.virtualCardType,
                                status = null,
                                amount = item.amount,
                                location = item.shortLineName,
                                date = item.transactionDate,
                                dateTime = null, routeCode = null, routeName = null, vehiclePlate = null
                            )
                        )
                    }
                }
                val balanceLoads = data.loadTransactions
                if (balanceLoads != null) {
                    for (item in balanceLoads) {
                        items.add(
                            TransactionItem(
                                type = null, status = null, amount = item.amount, location = null,
                                date = item.transactionDate,
                                dateTime = null, routeCode = null, routeName = null, vehiclePlate = null
                            )
                        )
                    }
                }
                if (items.size > 1) {
                    // dateTime is always null for the items built here, so they sort by date.
                    // compareBy puts null dates first, which places them last after the reverse.
                    shown.sortWith(compareBy { it.dateTime ?: it.date })
                }
                Collections.reverse(shown)
                // A limit of -1 keeps every item. For example, 7 items with a limit of 5 keep the
                // first 5 after reversal, and a limit of 0 gives an empty view, which leads to the
                // empty event.
                if (limit != -1 && items.size >= limit) {
                    shown = items.subList(0, limit)
                }
                if (shown.isNotEmpty()) {
                    // The view model keeps the sublist view over items, while the event gets a
                    // separate copy made by toList.
                    viewModel.transactions = shown
                    viewModel.events.runSuspendingWithValue(TransactionsLoaded(shown.toList()))
                } else {
                    viewModel.events.runSuspendingWithValue(ObjectSingleton.INSTANCE)
                }
            }
        }
        // The flag is cleared on every path that returns normally, including a result that is
        // neither an error nor a success.
        viewModel.events.runSuspendingWithFlag(false)
    }
}
