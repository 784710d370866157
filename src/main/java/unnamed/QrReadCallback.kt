package unnamed

import com.evsaro.baseapp.ui.virtual.qr.QrReadActivity

/**
 * What the QR read screen does when its error dialogs close: mode 1 (the virtual card could not be
 * fetched) and mode 2 (no offline QR token) both leave the screen, which can't pay without them.
 */
class QrReadCallback(private val activity: QrReadActivity, private val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            1, 2 -> activity.finish()
        }
    }
}
