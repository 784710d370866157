/*
 * Polls the route station repository for one route and pushes each outcome into the view model's
 * state flow, storing the full station list in the view model and showing only the stations of the
 * currently selected direction.
 */
package unnamed

import android.location.Location
import com.evsaro.baseapp.ui.common.routestations.RouteStationViewModel
import com.evsaro.baseapp.ui.common.routestations.list.RouteStationUiModel
import kotlinx.coroutines.delay

suspend fun loadRouteStations(
    viewModel: RouteStationViewModel,
    routeCode: String,
    location: Location?
) {
    // Reloads the stations every 10 seconds until the coroutine is cancelled
    while (true) {
        viewModel.repository.fetchRouteStations(routeCode, location).let { result ->
            if (result is ErrorResult3) {
                viewModel.stateFlow.value = RouteStationError(result.error.message.orEmpty())
            } else if (result is Success) {
                val routeStationlist = result.data.toList()
                // The stored list holds every direction; only the filtered copy built below goes
                // to the state flow.
                viewModel.stations.clear()
                viewModel.stations.addAll(routeStationlist)
                val listView = mutableListOf<RouteStationUiModel>()
                routeStationlist.forEach {
                    if (it.direction == viewModel.directionFlow.value) {
                        listView.add(it)
                    }
                }
                // autoRefresh is cleared after the first success, so only that one yields
                // RouteStationSuccess and later polls send RouteStationUpdated.
                if (viewModel.autoRefresh) {
                    viewModel.stateFlow.value = RouteStationSuccess(ArrayList(listView))
                } else {
                    viewModel.stateFlow.value = RouteStationUpdated(listView)
                }
                viewModel.autoRefresh = false
            }
        }
        delay(10000L)
    }
}
