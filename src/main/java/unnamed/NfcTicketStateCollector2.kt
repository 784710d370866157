/*
 * Passes the view model's events and false to emitLoading.
 */
package unnamed

import com.evsaro.baseapp.ui.common.ticket.nfc.NfcTicketViewModel

suspend fun nfcTicketStateCollector(
    viewModel: NfcTicketViewModel
) = emitLoading(viewModel.events, false)
