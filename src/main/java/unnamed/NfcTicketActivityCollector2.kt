/*
 * Feeds the activity view model's events into an NfcTicketStateCollector; collectState suspends
 * while that collection runs.
 */
package unnamed

import com.evsaro.baseapp.ui.common.ticket.nfc.NfcTicketActivity

internal class NfcTicketActivityCollector(private val activity: NfcTicketActivity) {

    suspend fun collectState() {
        activity.viewModel.events.collect(
            NfcTicketStateCollector(
                activity,
                1
            )
        )
    }
}
