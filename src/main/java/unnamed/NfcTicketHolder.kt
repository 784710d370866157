package unnamed

import android.view.View
import com.evsaro.baseapp.ui.common.ticket.nfc.NfcTicketActivity

/**
 * A ticket row of the NFC ticket screen. A click (ClickActionListener 26) shows the bus lines the
 * ticket's tariff is valid on, read through [listener]'s screen.
 */
class NfcTicketHolder(view: View, val listener: Listener?) : BaseViewHolder(view) {

    /** The list the row belongs to, by the screen that shows it. */
    class Listener(val activity: NfcTicketActivity)
}
