package unnamed

import com.evsaro.baseapp.ui.common.ticket.qr.QrTicketActivity
import com.evsaro.coreapp.R
import kotlinx.coroutines.CoroutineScope

/**
 * Runs while the QR tickets screen is started: a failed ticket fetch (either tab) is told to the
 * user in an error dialog.
 */
class QrTicketCollectBlock(private val activity: QrTicketActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.events.collect { event ->
            if ((event as? DataState<*>)?.data == QrTicketErrorState) {
                activity.showErrorMessage(null, activity.getString(R.string.error_toast))
            }
        }
    }
}
