package unnamed

import com.evsaro.baseapp.ui.common.departuretimes.DepartureTimesActivity
import kotlinx.coroutines.CoroutineScope

class DepartureTimesCollector(
    private val activity: DepartureTimesActivity
) {

    /**
     * Returns Nothing because collecting events only ends when the scope is cancelled.
     */
    suspend operator fun invoke(scope: CoroutineScope): Nothing {
        val viewModel = activity.viewModel

        viewModel.events.collect(RouteScheduleCollector(activity, 0))
    }
}
