package unnamed

import android.view.View
import com.evsaro.baseapp.ui.virtual.qr.QrReadActivity

/** The QR read screen's taps: 0 the top bar (back, closes the screen), 1 the navigate button (QR info). */
class QrReadClickListener(private val activity: QrReadActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> activity.finish()
            1 -> activity.qrScanner?.showQrInfo(activity.supportFragmentManager)
        }
    }
}
