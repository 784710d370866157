package unnamed

import androidx.lifecycle.lifecycleScope
import com.evsaro.baseapp.ui.common.ticket.nfc.NfcTicketActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun NfcTicketActivity.nfcTicketCollectJob(): Job {
    return lifecycleScope.launch {
            // This collects until the activity is destroyed, not only while it is started.
            viewModel.ticketState.collect(NfcTicketStateCollector(this@nfcTicketCollectJob, 2))
    }
}
