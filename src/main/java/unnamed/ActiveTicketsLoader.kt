/*
 * Fetches the active QR tickets with the view model's events flag raised for the duration of the
 * call. It then reports an error state, an empty state, or a loaded state followed by the ticket
 * list.
 */
package unnamed

import com.evsaro.baseapp.ui.common.ticket.qr.QrTicketViewModel
import kotlinx.coroutines.flow.update

/** Loads the user's active QR tickets (Qr/GetListUserQr) into QrTicketViewModel.activeTickets. */
internal class ActiveTicketsLoader(private val viewModel: QrTicketViewModel) {

    suspend operator fun invoke() {
        viewModel.events.runSuspendingWithFlag(true)
        val result = viewModel.prefs.getUserActiveQrTickets()
        viewModel.events.runSuspendingWithFlag(false)

        when (result) {
            is ErrorResult3 -> viewModel.events.runSuspendingWithValue(QrTicketErrorState)
            is Success -> {
                @Suppress("UNCHECKED_CAST")
                val tickets = result.value as List<QrTicket>?
                if (tickets.isNullOrEmpty())
                    // A null or empty list leaves activeTickets untouched, so any tickets it held
                    // before stay there.
                    viewModel.events.runSuspendingWithValue(ActiveTicketsState.Empty)
                else {
                    viewModel.events.runSuspendingWithValue(ActiveTicketsState.Loaded)
                    viewModel.activeTickets.update { tickets }
                }
            }
        }
    }
}
