package unnamed

import com.evsaro.baseapp.ui.common.payment.greenpay.GreenPayActivity

/** The green pay screen's error dialog button (StateCollector branch 15, kind 1): closes the screen. */
internal class GreenPayCallback(private val activity: GreenPayActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) activity.finish()
    }
}
