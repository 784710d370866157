/*
 * Bottom sheet callback for the trip planner activity, with its behaviour picked by the mode given
 * at construction. In MAP mode, once this sheet rests expanded or collapsed while the activity's
 * pager sheet is collapsed, it clears focus from the search input and hides the soft keyboard
 * using the root view's window token. In any other mode, collapsing resets the activity to point
 * selection while in PLAN_SELECT. Slide events are ignored.
 */
package unnamed

import android.content.Context.INPUT_METHOD_SERVICE
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.evsaro.baseapp.ui.common.planner.TripPlannerActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback

class TripPlannerSheetCallback(private val activity: TripPlannerActivity, private val mode: Int) : BottomSheetCallback() {
    companion object {
        const val MAP = 0
    }
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when(mode) {
            MAP -> {
                // Dragging, settling and other intermediate states are skipped, so the keyboard is
                // only hidden once the sheet settles.
                if (newState != BottomSheetBehavior.STATE_EXPANDED && newState != BottomSheetBehavior.STATE_COLLAPSED) return
                // pagerSheetBehavior is read with !!, so it must be set before this sheet reaches
                // a settled state.
                if (activity.pagerSheetBehavior!!.state != BottomSheetBehavior.STATE_COLLAPSED) return
                // Forcefully release focus
                activity.binding.searchInput.editText?.clearFocus()
                val windowToken = activity.binding.root.windowToken
                val service = activity.getSystemService(INPUT_METHOD_SERVICE)
                val inputMethodManager = service as InputMethodManager
                // A flags value of 0 hides the keyboard with no extra hide conditions.
                inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
            }

            else -> {
                // While in PLAN_SELECT, collapsing always resets to point selection. Expanding
                // does not: a selected plan moves the screen to PLAN_DETAIL.
                val shouldReset = when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> activity.selectionMode == PlannerMode.PLAN_SELECT
                    else -> false
                }
                if (shouldReset) {
                    activity.resetToPointSelect()
                }
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
