package unnamed

import com.evsaro.baseapp.ui.common.planner.TripPlannerViewModel

/**
 * Sends the PlanStatus value through errorEvents; nothing else is emitted here.
 */
internal suspend fun updateTripPlannerState(viewModel: TripPlannerViewModel) {
    viewModel.errorEvents.runSuspendingWithValue(PlanStatus)
}
