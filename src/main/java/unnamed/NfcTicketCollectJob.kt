package unnamed

import androidx.lifecycle.lifecycleScope
import com.evsaro.baseapp.ui.common.ticket.nfc.NfcTicketActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun NfcTicketActivity.nfcTicketCollectJob(): Job {
    return lifecycleScope.launch {
            // This collects until the activity is destroyed, not only while it is started.
            viewModel.ticketState.collect(NfcTicketFlowCollector(this@nfcTicketCollectJob, 2))
    }
}

/**
 * The same collection as a block for repeatOnLifecycle (NfcTicketLaunchJob): the ticket list goes
 * to NfcTicketFlowCollector case 2 while the activity is started. The continuation is the
 * compiled lambda's and is not used.
 */
internal class NfcTicketCollectJob(
    private val activity: NfcTicketActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.ticketState.collect(NfcTicketFlowCollector(activity, 2))
    }
}
