/*
 * Collects the view model's transaction events and dispatches on each event's numeric type to
 * fetch or filter transactions. Item clicks load a detail and show it in a bottom sheet, header
 * clicks and date selections filter the list, and the remaining types refetch by type or
 * selection. Each branch re-reads the flow's current value and casts it to the state subclass
 * paired with that type code, so codes and subclasses must stay matched or the cast throws.
 */
package unnamed

import com.google.android.material.button.MaterialButton

suspend fun TransactionCardFragment.collectTransactions() {
    viewModel.transactionEvents.collect {

        when (it.type) {
            0 -> {
                val state =
                    viewModel.transactionEvents.value
                val (message) = state as TransactionState.OnTransactionItemClick
                val transactionDetail = viewModel.getTransactionDetail(message)
                // A failed detail lookup ends handling of this event without showing a sheet.
                if (transactionDetail !is Success) {
                    return@collect
                } else {
                    val shownSheet = TransactionDetailBottomSheet.newInstance()
                        .also { it.show(childFragmentManager, TransactionDetailBottomSheet::class.java.simpleName) }
                    // show() commits asynchronously, so the tag lookup can miss the new sheet;
                    // falling back to the instance just shown keeps the reference non-null.
                    this.transactionDetailBottomSheet = (childFragmentManager.findFragmentByTag(
                        TransactionDetailBottomSheet::class.java.simpleName
                    ) as TransactionDetailBottomSheet?) ?: shownSheet
                    val bottomSheet = transactionDetailBottomSheet
                    if (bottomSheet != null) {
                        bottomSheet.setItems(transactionDetail.data as TransactionDetail)
                    }
                    return@collect
                }
            }

            1 -> {
                val type =
                    viewModel.transactionEvents.value
                val strValue = (type as TransactionState.OnHeadersClick).status
                viewModel.getTransactionBySpecificSelection(strValue)
            }

            2 -> {
                val state = viewModel.transactionEvents.value
                val dateRange = (state as TransactionState.OnSelectDate).dateRange
                // Filtering runs only when both ends of the range are set; otherwise the event is
                // ignored.
                if (!dateRange.start.isEmpty() && !dateRange.end.isEmpty()) {
                    viewModel.getTransactionByDate(dateRange)
                    val binding1 = binding
                    if (binding1 != null) {
                        (binding1.setSerialBackButton as MaterialButton).text =
                            "فیلتر بر اساس بازه زمانی " + dateRange.start + " تا " + dateRange.end
                    }
                    val binding2 = binding
                    // return@collect only leaves this event's lambda; collection continues with
                    // the next event.
                    if (binding2 == null) return@collect
                    ViewUtils2.show(binding2.setSerialBackButton)
                    return@collect
                }
            }

            3 -> {
                viewModel.getTransactionByTransactionType()
            }

            4 -> {
                viewModel.getTransactionByTransactionType()
            }

            5 -> {
                viewModel.getTransactionByTransactionType()
            }

            6 -> {
                viewModel.getTransactionByTransactionType()
            }

            7 -> {
                val dateRange = viewModel.selectedTransactionType()
                // An empty selection falls back to gettPassTransaction with
                // TransactionActionKey.D.
                if (dateRange.isEmpty()) {
                    viewModel.gettPassTransaction(TransactionActionKey.D)
                } else {
                    viewModel.getTransactionBySpecificSelection(dateRange)
                }
            }

            8 -> {
                viewModel.getTransactionByTransactionType()
            }

            else -> {}
        }

    }
}
