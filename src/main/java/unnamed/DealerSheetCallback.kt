package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.evsaro.baseapp.ui.common.dealers.DealerCentersActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback

/**
 * The dealer list sheet's callback on the dealer centres screen: once the sheet settles collapsed,
 * the focused search field lets go and the keyboard closes, so the map is free to use.
 */
class DealerSheetCallback(private val activity: DealerCentersActivity, private val mode: Int) : BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState != BottomSheetBehavior.STATE_COLLAPSED) return
        val focused = activity.currentFocus ?: return
        focused.clearFocus()
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(focused.windowToken, 0)
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
