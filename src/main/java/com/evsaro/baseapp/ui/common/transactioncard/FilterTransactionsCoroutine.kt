/*
 * Both passes choose their branch by enum ordinal, so reordering the constants of DateFilter or
 * PartFilter changes which branch runs. The date pass compares each parsed dateTime against a
 * cutoff taken from the current time.
 */
package com.evsaro.baseapp.ui.common.transactioncard

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import unnamed.TransactionsEmptyList
import unnamed.TypefaceCompatUtil
import unnamed.runSuspendingWithValue

/**
 * Applies the date filter, then the part filter, to viewModel.filteredTransactions. The result is
 * emitted as a TransactionsEmptyList. Nothing is emitted when the list is null.
 */
suspend fun filterTransactions(
    viewModel: TransactionsCardViewModel,
    filterBy: MoreTransactionFilterBottomSheet.DateFilter,
    filterPart: MoreTransactionFilterBottomSheet.PartFilter
) {
    val tran = viewModel.filteredTransactions

    tran?.filter {
        when (filterBy.ordinal) {
            // Ordinal 0 keeps every item; ordinal 1 keeps the last seven days and ordinal 2 the
            // last calendar month.
            0 -> true

            1 -> {
                var dateInMillis = 0L
                val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.forLanguageTag("tr"))
                try {
                    // A null dateTime becomes "", which fails to parse. dateInMillis then stays 0,
                    // which is older than any cutoff, so items with a missing or malformed date
                    // are dropped by both time-limited filters.
                    val dateObject = date.parse(it.dateTime ?: "")
                    if (dateObject != null) {
                        dateInMillis = dateObject.time
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                // The cutoff is taken again for each item, from the current time minus seven days;
                // the strict comparison below drops an item dated exactly at the cutoff.
                val c = Calendar.getInstance()
                c.add(Calendar.DAY_OF_MONTH, -7)
                val lastWeekInMillis = c.timeInMillis
                dateInMillis > lastWeekInMillis
            }

            2 -> {
                var dateInMillis = 0L
                val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.forLanguageTag("tr"))
                try {
                    val dateObject = date.parse(it.dateTime ?: "")
                    if (dateObject != null) {
                        dateInMillis = dateObject.time
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                val c = Calendar.getInstance()
                // Calendar steps back one calendar month rather than a fixed number of days, and
                // clamps the day to the end of a shorter month, for example the 31st moves to the
                // 30th.
                c.add(Calendar.MONTH, -1)
                val lastMonthInMillis = c.timeInMillis
                dateInMillis > lastMonthInMillis
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }?.filter {
        // Ordinal 0 keeps all types, 1 keeps loads and 2 keeps deductions.
        when (filterPart.ordinal) {
            0 -> {
                true
            }

            1 -> {
                // Card transactions are top-ups or deductions, so the loads are the non-deductions.
                it.type != "deduction" && it.type != "subsDeduction"
            }

            2 -> {
                // Both "deduction" and "subsDeduction" count as deductions; any other type, null
                // included, counts as a load under ordinal 1.
                it.type == "deduction" || it.type == "subsDeduction"
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }?.let { runSuspendingWithValue(viewModel.transactionEvents, TransactionsEmptyList(it)) }
}
