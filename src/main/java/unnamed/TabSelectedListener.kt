package unnamed

import com.evsaro.baseapp.ui.virtual.qr.QrReadActivity
import com.google.android.material.tabs.TabLayout

/** A screen's tab listener; [mode] picks the screen. */
class TabSelectedListener(private val target: Any, private val mode: Int) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        when (mode) {
            // QR read screen: the pager follows the selected tab (read or show page).
            1 -> (target as QrReadActivity).binding.viewPager.currentItem = tab.position
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
