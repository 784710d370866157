package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the user's active QR tickets in the tab's list; a tapped ticket becomes the view model's
 * current ticket. [kind] is the tab's case number as its callers pass it.
 */
class ActiveTicketsObserver(
    private val fragment: ActiveQrTicketFragment,
    private val kind: Int
) : FlowCollector<List<QrTicket>> {
    override suspend fun emit(value: List<QrTicket>) {
        val recycler = fragment._binding?.ticketListRecycler ?: return
        recycler.layoutManager = LinearLayoutManager(recycler.context)
        recycler.adapter = TicketListAdapter(value, TicketActionHandler { fragment.viewModel.updateState(it) }, false)
    }
}
