/*
 * Runs activity.collectTickets each time the activity reaches STARTED, cancels it when the
 * activity stops, and suspends until the lifecycle is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.ticket.qr.QrTicketActivity

internal class QrTicketStartedCollector(private val activity: QrTicketActivity) {

    suspend fun collect() = activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        activity.collectTickets()
    }
}
