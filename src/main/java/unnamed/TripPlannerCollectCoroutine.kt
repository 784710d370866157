package unnamed

import com.evsaro.baseapp.ui.common.planner.TripPlannerViewModel

suspend fun SelectPlanFragment.collectPlanner() {
    val vmObj: TripPlannerViewModel = viewModel
    // Returns only when fromPoint completes or the collection is cancelled.
    vmObj.fromPoint.collect(StateCollector(this, 0x11))
}
