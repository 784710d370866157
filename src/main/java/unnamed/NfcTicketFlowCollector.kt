package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evsaro.baseapp.ui.common.ticket.nfc.NfcTicketActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the NFC ticket screen's stored tickets in its list, or its not-found text when there are
 * none. [kind] is the screen's case number as its callers pass it.
 */
class NfcTicketFlowCollector(
    private val activity: NfcTicketActivity,
    private val kind: Int
) : FlowCollector<List<NfcTicketModel>> {
    override suspend fun emit(value: List<NfcTicketModel>) {
        val binding = activity.binding
        binding.nfcNotFoundInfo.visibility = if (value.isEmpty()) View.VISIBLE else View.GONE
        binding.ticketList.layoutManager = LinearLayoutManager(activity)
        binding.ticketList.adapter = NfcTicketAdapter(value, NfcTicketHolder.Listener(activity))
    }
}
