/*
 * Collects the trip planner's search events until the flow ends or the coroutine is cancelled,
 * handing each to a new TripDetailsUpdater.
 */
package unnamed

import com.evsaro.baseapp.ui.common.planner.TripPlannerViewModel

class TripPlannerLoader2(private val tripPlannerFragment: PlanDetailFragment) {
    suspend fun load() {
        val initTab = PlanDetailFragment.initialTab
        val viewModel: TripPlannerViewModel = tripPlannerFragment.viewModel
        viewModel.searchEvents
            .collect { TripDetailsUpdater(tripPlannerFragment).invoke(it) }
    }
}
