package unnamed

import com.evsaro.baseapp.ui.common.departuretimes.DepartureTimesActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class DepartureTimesCollector(
    private val activity: DepartureTimesActivity
) : FlowCollector<Any?> {

    /** One event of the view model's schedule events, handled as [invoke]'s collection handles each. */
    override suspend fun emit(value: Any?) = RouteScheduleCollector(activity, 0).emit(value)

    /**
     * Returns Nothing because collecting events only ends when the scope is cancelled.
     */
    suspend operator fun invoke(scope: CoroutineScope): Nothing {
        val viewModel = activity.viewModel

        viewModel.events.collect(RouteScheduleCollector(activity, 0))
    }
}
