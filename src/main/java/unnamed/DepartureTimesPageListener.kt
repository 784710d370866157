package unnamed

import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.ui.common.departuretimes.DepartureTimesActivity
import com.google.android.material.tabs.TabLayout

/**
 * The day tabs of the departure-times screen: selecting a tab makes its day type the schedule's
 * and loads the route's departures for it.
 */
class DepartureTimesPageListener(
    private val activity: DepartureTimesActivity,
    private val routeResult: RouteCodeResult
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        activity.scheduleType = DayType.values()[tab.position]
        activity.viewModel.load(routeResult, activity.scheduleType)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
