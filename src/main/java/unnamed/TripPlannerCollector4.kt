package unnamed

import com.evsaro.baseapp.ui.common.planner.TripPlannerActivity

/**
 * Suspends until fromLocation stops emitting; each value goes to RoutePlanCollector.
 */
internal suspend fun collectRoutePlans(activity: TripPlannerActivity) {
    val flowCollector = RoutePlanCollector(activity, 1)
    activity.viewModel.fromLocation.collect(flowCollector)
}
