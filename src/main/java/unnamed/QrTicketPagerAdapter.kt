package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The QR ticket screen's pages: one per fragment, in the list's order. */
class QrTicketPagerAdapter(activity: FragmentActivity, private val fragments: List<BaseFragment>) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
