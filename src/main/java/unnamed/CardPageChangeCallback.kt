package unnamed

import android.animation.ObjectAnimator
import androidx.viewpager2.widget.ViewPager2
import com.evsaro.baseapp.ui.virtual.main.MainActivity

/**
 * Moves the home screen's QR button with the card pager (registered only while the virtual card is
 * on): on the first page, where the virtual card sits, the button slides back to translationX 0
 * over 150 ms, as MainActivity.setupViewPager does; on any other page it slides out past the
 * screen's end edge.
 */
class CardPageChangeCallback(private val activity: MainActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val button = activity.binding.qrReadButton
        val target = if (position == MainActivity.DEFAULT_INDEX) 0f
        else (activity.binding.root.width - button.left).toFloat()
        ObjectAnimator.ofFloat(button, "translationX", target).apply {
            duration = 150
            start()
        }
    }
}
