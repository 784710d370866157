package unnamed

import com.evsaro.baseapp.ui.common.transactioncard.MoreTransactionFilterBottomSheet
import com.evsaro.baseapp.ui.virtual.virtualtrancard.VirtualTranCardViewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Filters the virtual card's loaded transactions as filterTransactions does the card's: the date
 * filter (all, last 7 days, last month), then the part filter (all, loads, deductions). The result
 * is emitted as a TransactionsEmptyList; nothing is emitted while no transactions are loaded.
 */
class VirtualTranFilterCoroutine(
    val viewModel: VirtualTranCardViewModel,
    val dateFilter: MoreTransactionFilterBottomSheet.DateFilter,
    val partFilter: MoreTransactionFilterBottomSheet.PartFilter,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val transactions = viewModel.transactions ?: return
        val filtered = transactions.filter { item ->
            when (dateFilter) {
                MoreTransactionFilterBottomSheet.DateFilter.ALL -> true
                else -> {
                    // The virtual card's items carry their time in date; dateTime is read first.
                    var dateInMillis = 0L
                    try {
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.forLanguageTag("tr"))
                            .parse(item.dateTime ?: item.date ?: "")?.let { dateInMillis = it.time }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    val cutoff = Calendar.getInstance()
                    if (dateFilter == MoreTransactionFilterBottomSheet.DateFilter.LAST_WEEK) {
                        cutoff.add(Calendar.DAY_OF_MONTH, -7)
                    } else {
                        cutoff.add(Calendar.MONTH, -1)
                    }
                    dateInMillis > cutoff.timeInMillis
                }
            }
        }.filter { item ->
            val deduction = item.type == "deduction" || item.type == "subsDeduction"
            when (partFilter) {
                MoreTransactionFilterBottomSheet.PartFilter.ALL -> true
                MoreTransactionFilterBottomSheet.PartFilter.LOAD -> !deduction
                else -> deduction
            }
        }
        viewModel.events.runSuspendingWithValue(TransactionsEmptyList(filtered))
    }
}
