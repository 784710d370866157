/*
 * Dispatches UI callbacks for the bus-tracking screen by caseId. Case 0 reacts to a selected route
 * station, case 1 to a route code result, case 2 to a progress flag and case 3 to a bus list. Any
 * other id handles back presses. Each case casts value to the type it expects, so a mismatched id
 * and value pair throws ClassCastException.
 */
package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.data.models.routestation.RouteStation
import com.evsaro.baseapp.ui.common.whereismybus.WhereIsMyBusActivity
import com.evsaro.coreapp.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

fun WhereIsMyBusCallback(caseId: Int, activity: WhereIsMyBusActivity, value: Any?) {
    when (caseId) {
        0 -> {
            // Only a type check; the station itself is not used beyond it.
            value as RouteStation
            val behavior = activity.bottomSheetFactory
            if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                // Selecting a station shrinks a fully expanded sheet to half; other states are
                // left alone.
                activity.bottomSheetFactory.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }
        }
        1 -> {
            val result = value as RouteCodeResult
            activity.bindingFactory.routeNameText.text = result.getMobileColumnLeft()
            // After the route title is shown, this activity no longer observes real-time bus
            // updates.
            activity.viewModel.busRealTimeState.removeObservers(activity)
        }
        2 -> {
            activity.toggleProgress(value as Boolean)
        }
        3 -> {
            val list = value as List<BusItem>
            if (activity.bindingFactory.busViewPager.adapter is BusViewPagerAdapter) {
                val adapter = activity.bindingFactory.busViewPager.adapter as BusViewPagerAdapter
                val items = adapter.busList
                // Replaces the adapter's list in place rather than creating a new adapter, so the
                // pager keeps its setup.
                items.clear()
                items.addAll(list as ArrayList<BusItem>)
                // keep the previously selected bus marked after the refresh
                val selected = adapter.selectedBus
                if (selected != null) {
                    // Re-marks the first bus with the same busId. If that bus is gone from the new
                    // list, no item is marked.
                    val bus = items.firstOrNull { it.busId == selected.busId }
                    bus?.isSelected = true
                }
                // Full refresh, since the whole list was replaced.
                adapter.notifyDataSetChanged()
            } else {
                val viewPager = activity.bindingFactory.busViewPager
                viewPager.offscreenPageLimit = 1
                // First list only: the pager's first child is taken as its RecyclerView to add
                // side padding.
                val recyclerView = viewPager.getChildAt(0) as RecyclerView
                val halfPageMargin = recyclerView.resources.getDimensionPixelOffset(R.dimen.halfPageMargin)
                // The same padding on both sides (peekOffset plus halfPageMargin) with
                // clipToPadding false lets neighbouring pages peek in at the edges.
                val padding = recyclerView.resources.getDimensionPixelOffset(R.dimen.peekOffset) + halfPageMargin
                recyclerView.setPadding(padding, 0, padding, 0)
                recyclerView.clipToPadding = false
                viewPager.adapter = BusViewPagerAdapter(list as ArrayList<BusItem>, BusPageClickListener(activity))
            }
        }
        else -> {
            value as OnBackPressedCallback
            val behavior = activity.bottomSheetFactory
            // Back press steps the sheet down: EXPANDED or HALF_EXPANDED collapses it. Any other
            // state, for example COLLAPSED, closes the activity instead.
            if (behavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                if (activity.bottomSheetFactory.state != BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    activity.finish()
                    return
                }
            }
            activity.bottomSheetFactory.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }
}
