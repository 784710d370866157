package unnamed

import com.evsaro.baseapp.ui.common.planner.TripPlannerViewModel

/**
 * Sends PlanStatus.IDLE through the view model's errorEvents using emitEvent.
 */
private suspend fun TripPlannerLaunchJob(viewModel: TripPlannerViewModel) {
    viewModel.errorEvents.emitEvent(PlanStatus.IDLE)
}
