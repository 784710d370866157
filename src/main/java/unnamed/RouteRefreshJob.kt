/*
 * Polls real-time bus data for one route every 10 seconds and publishes either an error event to
 * stateFlow or the buses to busesFlow. The first fetch runs before the loop. Every later fetch
 * follows the delay.
 */
package unnamed

import com.evsaro.baseapp.ui.common.routemap.RouteMapViewModel
import com.evsaro.baseapp.ui.common.routemap.bus.RouteBusUiModel
import kotlinx.coroutines.delay

class RouteRefreshJob(
    private val viewModel: RouteMapViewModel,
    private val routeName: String
) {
    suspend fun run() {
        var result = viewModel.repository.fetchBusRealTimeData(routeName)
        // The loop never exits by itself; cancelling the coroutine ends it at the cancellable
        // delay.
        while (true) {
            when (result) {
                is Failure -> {
                    // A null error message becomes an empty string, so the error event is still
                    // posted.
                    val errorMessage = result.error.message ?: ""
                    val event = RouteMapState.ErrorEvent(errorMessage)
                    viewModel.stateFlow.value = event
                }
                is Success -> {
                    // Clearing first makes pathPoints hold only the latest fetch instead of
                    // growing with each poll.
                    viewModel.pathPoints.clear()
                    val allPoints = (result as Success).data as Collection<RouteBusUiModel>
                    viewModel.pathPoints.addAll(allPoints)
                    val filtered = (result as Success).data as Iterable<RouteBusUiModel>
                    // Only buses in the current direction are posted, while pathPoints keeps every
                    // bus.
                    val busesForDirection = filtered.filter { it.direction == viewModel.directionFlow.value }
                    viewModel.busesFlow.value = busesForDirection
                }
                else -> {}
            }

            // Delay 10 seconds
            delay(10000L)

            // Fetch again
            result = viewModel.repository.fetchBusRealTimeData(routeName)
        }
    }
}
