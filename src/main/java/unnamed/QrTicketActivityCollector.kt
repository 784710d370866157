package unnamed

import com.evsaro.baseapp.ui.common.ticket.qr.QrTicketActivity

/** The QR tickets screen shows its loading overlay while either tab's tickets are fetched. */
suspend fun QrTicketActivity.collectTickets() {
    viewModel.events.collect { event ->
        if (event is LoadingState) {
            toggleProgress(event.isLoading)
        }
    }
}
