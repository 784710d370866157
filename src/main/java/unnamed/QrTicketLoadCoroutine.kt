package unnamed

import com.evsaro.baseapp.ui.common.ticket.qr.QrTicketViewModel
import kotlinx.coroutines.flow.update

internal class QrTicketLoadCoroutine(private val viewModel: QrTicketViewModel) {

    suspend fun load() {
        // The flag is raised for the fetch and cleared before the result is handled, whatever its
        // kind.
        viewModel.events.runSuspendingWithFlag(true)
        val result = viewModel.preferences.getQrTicketTypes()
        viewModel.events.runSuspendingWithFlag(false)
        when (result) {
            is ApiSuccess -> {
                val list = result.data
                // A null list and an empty list both report Empty and leave tickets unchanged.
                if (list.isNullOrEmpty()) {
                    viewModel.events.runSuspendingWithValue(QrTicketState.Empty)
                }
                else {
                    viewModel.events.runSuspendingWithValue(QrTicketState.Success)
                    viewModel.tickets.update { list }
                }
            }
            is ApiError -> viewModel.events.runSuspendingWithValue(QrTicketState.Error)
            else -> { }
        }
    }
}
