/*
 * collectEvents only calls emitLoading(false) on the view model's events.
 */
package unnamed

import com.evsaro.baseapp.ui.common.ticket.nfc.NfcTicketViewModel

internal class NfcTicketEventCollector(private val viewModel: NfcTicketViewModel) {
    suspend fun collectEvents() {
        viewModel.events.emitLoading(false)
    }
}
