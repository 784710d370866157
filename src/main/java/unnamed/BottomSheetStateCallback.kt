package unnamed

import android.view.View
import com.evsaro.baseapp.ui.common.whereismybus.WhereIsMyBusActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The where-is-my-bus details sheet: while it is open (expanded or half-expanded) the floating
 * action button under it is hidden; once the sheet is collapsed or hidden the button shows again.
 */
class BottomSheetStateCallback(
    private val activity: WhereIsMyBusActivity,
    private val mode: Int
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_HALF_EXPANDED ->
                activity.bindingFactory.actionButton.hide()
            BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN ->
                activity.bindingFactory.actionButton.show()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
