/*
 * Through androidx repeatOnLifecycle, NfcTicketCollectJob runs each time the activity reaches
 * STARTED and is cancelled when the activity falls below that state.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState2
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.ticket.nfc.NfcTicketActivity

private suspend fun launchNfcTicketCollection(activity: NfcTicketActivity) {
    activity.repeatOnLifecycle(LifecycleState2.STARTED, NfcTicketCollectJob(activity, null))
}
