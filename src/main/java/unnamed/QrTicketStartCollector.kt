package unnamed

import com.evsaro.baseapp.ui.common.ticket.qr.QrTicketActivity

internal class QrTicketStartCollector(private val activity: QrTicketActivity) {

    suspend operator fun invoke() {
        // The block runs while the activity is at least STARTED and is cancelled below it.
        activity.repeatOnLifecycle(LifecycleState2.STARTED, QrTicketCollectBlock(activity))
    }
}
