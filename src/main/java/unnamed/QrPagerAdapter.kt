package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The pages of the QR screen's ViewPager2, one per fragment, in the order given. */
class QrPagerAdapter(
    activity: FragmentActivity,
    private val fragments: MutableList<BaseFragment>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
