/*
 * Wraps the leg in a PlanStepState and sends it through the view model's errorEvents.
 */
package unnamed

import com.evsaro.baseapp.ui.common.planner.TripPlannerViewModel

suspend fun tripPlannerLoadCoroutine(viewModel: TripPlannerViewModel, tripStop: Leg) {
    viewModel.errorEvents.runSuspendingWithValue(PlanStepState(tripStop))
}
