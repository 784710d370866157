package unnamed

import com.evsaro.baseapp.ui.common.ticket.nfc.NfcTicketActivity

/**
 * Collection is tied to the STARTED state, not the activity's whole lifetime.
 */
private suspend fun launchNfcTicketCollection(activity: NfcTicketActivity) {
    activity.repeatOnLifecycle(LifecycleState2.STARTED, NfcTicketCollectJob(activity, null))
}
