/*
 * Hands PlanStatus.PLAN_DETAIL to the trip planner view model's errorEvents from inside a
 * coroutine.
 */
package unnamed

import com.evsaro.baseapp.ui.common.planner.TripPlannerViewModel

class PlannerInitJob(private val viewModel: TripPlannerViewModel) {
    suspend fun start() {
        viewModel.errorEvents.runSuspendingWithValue(PlanStatus.PLAN_DETAIL)
    }
}
