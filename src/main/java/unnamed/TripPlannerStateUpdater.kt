package unnamed

import com.evsaro.baseapp.ui.common.planner.TripPlannerViewModel

/**
 * Sends PlanStatus.PENDING through errorEvents; nothing else is emitted here.
 */
internal suspend fun updateTripPlannerState(viewModel: TripPlannerViewModel) {
    viewModel.errorEvents.runSuspendingWithValue(PlanStatus.PENDING)
}
