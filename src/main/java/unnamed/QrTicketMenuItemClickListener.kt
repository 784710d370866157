package unnamed

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.evsaro.baseapp.ui.common.ticket.qr.QrTicketActivity
import com.evsaro.baseapp.utils.report.ScreenCode
import com.evsaro.coreapp.R

/** The QR ticket screen's toolbar menu: the report item opens the report dialog for QR tickets. */
class QrTicketMenuItemClickListener(private val activity: QrTicketActivity) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.report_button) {
            ReportIssueDialog().show(activity.supportFragmentManager, ScreenCode.QR_TICKET)
        }
        // As the other screens' menu listeners do, the click is not reported as consumed.
        return false
    }
}
