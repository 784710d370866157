/*
 * Loads QR ticket types from viewModel.prefs, calling runSuspendingWithFlag(true) before the fetch
 * and runSuspendingWithFlag(false) after it. It then emits QrTicketTypesLoaded,
 * QrTicketTypesNotFound or QrTicketTypesFailed.
 */
package unnamed

import com.evsaro.baseapp.ui.common.ticket.qr.QrTicketViewModel
import kotlinx.coroutines.flow.update

internal class QrTicketLoadCoroutine(private val viewModel: QrTicketViewModel) {

    suspend fun load() {
        viewModel.events.runSuspendingWithFlag(true)
        val result = viewModel.prefs.getQrTicketTypes()
        viewModel.events.runSuspendingWithFlag(false)
        when (result) {
            is ApiSuccess -> {
                val list = result.data as List<QrTicketTypeModel>?
                if (list.isNullOrEmpty()) {
                    viewModel.events.runSuspendingWithValue(QrTicketTypesNotFound)
                }
                else {
                    viewModel.events.runSuspendingWithValue(QrTicketTypesLoaded)
                    viewModel.paymentState.update { list }
                }
            }
            is ApiError -> viewModel.events.runSuspendingWithValue(QrTicketTypesFailed)
            else -> { }
        }
    }
}
