/*
 * Loads the user's passive QR tickets and reports the outcome through the view model's event
 * channel. A flag event is raised before the fetch and lowered before the result is handled. An
 * error sends the error state, an empty or null list sends Empty, and a non-empty list sends
 * Loaded and then publishes the tickets.
 */
package unnamed

import com.evsaro.baseapp.ui.common.ticket.qr.QrTicketViewModel
import kotlinx.coroutines.flow.update

internal class QrTicketLoader(private val viewModel: QrTicketViewModel) {

    suspend operator fun invoke() {
        viewModel.events.runSuspendingWithFlag(true)
        val result = viewModel.prefs.getUserPassiveQrTickets()
        viewModel.events.runSuspendingWithFlag(false)

        when (result) {
            is ErrorResult3 -> viewModel.events.runSuspendingWithValue(QrTicketErrorState)
            is Success -> {
                // A null or empty list leaves passiveTickets holding whatever it had before.
                @Suppress("UNCHECKED_CAST")
                val tickets = result.value as List<QrTicket>?
                if (tickets.isNullOrEmpty())
                    viewModel.events.runSuspendingWithValue(PassiveTicketsState.Empty)
                else {
                    // Loaded is sent before passiveTickets updates, so an observer reacting to it
                    // may still read the old list.
                    viewModel.events.runSuspendingWithValue(PassiveTicketsState.Loaded)
                    viewModel.passiveTickets.update { tickets }
                }
            }
        }
    }
}
