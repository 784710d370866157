package unnamed

import com.evsaro.baseapp.ui.common.planner.TripPlannerViewModel

class TripPlannerCollector3(private val viewModel: TripPlannerViewModel) {

    suspend fun invokeSuspend() {
        // Runs errorEvents' suspending handler with PlanStatus.PENDING as its value.
        viewModel.errorEvents.runSuspendingWithValue(PlanStatus.PENDING)
    }
}
