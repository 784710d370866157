package unnamed

import kotlinx.coroutines.flow.filterNotNull

/**
 * The active tickets tab's ticket detail: the ticket the user picked (QrTicketViewModel.uiState,
 * set by the row click) opens in QrTicketDetailDialog; closing the dialog clears the pick.
 */
internal suspend fun ActiveQrTicketFragment.showTicketDetails() {
    viewModel.uiState.filterNotNull().collect { ticket ->
        val dialog = QrTicketDetailDialog(ticket)
        dialog.onCancelClickListener = OnCancelClickListener { viewModel.uiState.value = null }
        dialog.show(childFragmentManager, "QrTicketDetailDialog")
    }
}
