/*
 * Collects the trip planner view model's searchEvents, handing each to a RoutePlanCollector built
 * with the activity and 0.
 */
package unnamed

import com.evsaro.baseapp.ui.common.planner.TripPlannerActivity
import kotlinx.coroutines.CoroutineScope

class TripPlannerStateCollector2(private val activity: TripPlannerActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.searchEvents
                .collect(RoutePlanCollector(activity, 0))
    }
}
