package unnamed

import androidx.core.os.bundleOf
import com.evsaro.coreapp.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * The financial transactions screen's events: the loading flag drives the screen's progress, a
 * ShowError is shown as an error dialog and a ShowReceipt opens the receipt. [kind] is the
 * screen's collector number (1 = events).
 */
class FinancialTransactionsEventCollector(
    private val fragment: FinancialTransactionsFragment,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val activity = fragment.baseActivity() ?: return
        when (value) {
            is LoadingState -> activity.toggleProgress(value.value)
            is DataState<*> -> when (val event = value.data) {
                is FinancialTransactionsEvent.ShowError ->
                    activity.showErrorMessage(fragment.getString(R.string.error), event.message)
                // The receipt opens over the list, in the profile's container; back returns to it.
                is FinancialTransactionsEvent.ShowReceipt -> fragment.parentFragmentManager.beginTransaction()
                    .replace(fragment.id, ReceiptFragment().apply { arguments = bundleOf(ReceiptFragment.ARG_RECEIPT_URL to event.url) })
                    .addToBackStack(ReceiptFragment::class.java.name)
                    .commit()
            }
        }
    }
}
