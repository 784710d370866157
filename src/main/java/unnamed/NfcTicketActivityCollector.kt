/*
 * Feeds tickets into an NfcTicketFlowCollector with index 0; typed Nothing, it only ends by
 * throwing or cancellation.
 */
package unnamed

import com.evsaro.baseapp.ui.common.ticket.nfc.NfcTicketActivity

suspend fun nfcTicketActivityCollector(
    nfcTicketActivity: NfcTicketActivity
): Nothing = nfcTicketActivity.viewModel.tickets.collect(NfcTicketFlowCollector(nfcTicketActivity, 0))
