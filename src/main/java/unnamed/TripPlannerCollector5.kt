package unnamed

import com.evsaro.baseapp.ui.common.planner.TripPlannerActivity

/**
 * Collects the trip planner request flow into the activity.
 */
suspend fun TripPlannerCollector5(activity: TripPlannerActivity) {
    val flow = activity.viewModel.toLocation;

    // Each request the view model emits is handed to RoutePlanCollector.
    flow.collect(RoutePlanCollector(activity, 2));
}
