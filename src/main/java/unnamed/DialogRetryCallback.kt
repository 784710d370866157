package unnamed

import com.evsaro.baseapp.ui.virtual.card.virtualcard.VirtualCardDetailActivity

/**
 * What the virtual card detail screen does when its "virtual card could not be fetched" dialog
 * closes (VirtualCardCollector, kind 3): it leaves the screen, which has no card to show, as the
 * QR read screen does after the same dialog (QrReadCallback 1).
 */
class DialogRetryCallback(private val activity: VirtualCardDetailActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> activity.finish()
        }
    }
}
