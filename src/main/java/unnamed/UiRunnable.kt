package unnamed

import com.evsaro.baseapp.ui.virtual.qr.QrReadActivity

/** Work a screen posts to its UI thread; [mode] picks the screen's step. */
class UiRunnable(private val target: Any, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            // QR read screen: the read page is usable; open it with its tab enabled.
            14 -> {
                val activity = target as QrReadActivity
                activity.binding.tabLayout.getTabAt(0)?.view?.isEnabled = true
                activity.binding.viewPager.currentItem = 0
            }
        }
    }
}
