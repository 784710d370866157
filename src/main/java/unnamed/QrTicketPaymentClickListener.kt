package unnamed

import android.view.View
import com.evsaro.baseapp.ui.common.ticket.qr.QrTicketPaymentActivity

/**
 * The QR ticket payment screen's buttons, by [kind]: 0 continue and 1 pay open the payment with
 * the chosen type and count, 2 adds a ticket, 3 removes one.
 */
class QrTicketPaymentClickListener(private val activity: QrTicketPaymentActivity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0, 1 -> activity.startActivity(activity.paymentIntent)
            2 -> activity.updateCount(true)
            else -> activity.updateCount(false)
        }
    }
}
