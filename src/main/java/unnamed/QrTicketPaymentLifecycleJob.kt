/*
 * Runs QR ticket collection while the activity is at least STARTED. It is cancelled on stop and
 * restarted on start.
 */
package unnamed

import com.evsaro.baseapp.ui.common.ticket.qr.QrTicketPaymentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class QrTicketPaymentLifecycleJob(
    private val activity: QrTicketPaymentActivity
) {

    suspend fun invoke2() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) { QrTicketCollector2(activity).collect() }
    }
}
