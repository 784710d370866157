package unnamed

import com.evsaro.baseapp.ui.common.planner.TripPlannerActivity

/**
 * Collects the trip planner's UI events for as long as the calling scope is active.
 */
class TripPlannerCollector(private val activity: TripPlannerActivity) {
    /**
     * Returns only when uiEvents completes or the calling coroutine is cancelled.
     */
    suspend fun run() {
        activity.viewModel.uiEvents.collect(RoutePlanCollector(activity, 3))
    }
}
