package unnamed

import com.evsaro.baseapp.ui.common.departuretimes.DepartureTimesActivity
import kotlinx.coroutines.CoroutineScope

// Collects the departure times state for the activity; the collection never completes.
class DepartureTimesCollector2(
    private val activity: DepartureTimesActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each state goes to a collector built with argument 1. This suspends until cancelled.
        activity.viewModel.uiState.collect(RouteScheduleCollector(activity, 1))
    }
}
