package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the user's used (passive) QR tickets in the tab's list, each with its used date; these
 * rows take no clicks. [kind] is the tab's case number as its callers pass it.
 */
class QrTicketFlowCollector(
    private val fragment: QrTicketFragment,
    private val kind: Int
) : FlowCollector<List<QrTicket>> {
    override suspend fun emit(value: List<QrTicket>) {
        val recycler = fragment.binding?.ticketListRecycler ?: return
        recycler.layoutManager = LinearLayoutManager(recycler.context)
        recycler.adapter = TicketListAdapter(value, null, true)
    }
}
