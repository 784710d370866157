package unnamed

import com.evsaro.baseapp.ui.common.planner.TripPlannerViewModel

suspend fun SelectPlanFragment.collectPlanner() {
    val vmObj: TripPlannerViewModel = viewModel
    // Returns only when plan completes or the collection is cancelled.
    vmObj.plan.collect(StateCollector(this, 0x11))
}
