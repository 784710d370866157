/*
 * Fetches a route's coordinates; on success it adds them to the bus list and publishes the
 * direction-sorted list, and on error it sets an error state with the message.
 */
package unnamed

import com.evsaro.baseapp.ui.common.routemap.RouteMapViewModel

suspend fun RouteMapViewModel.loadRouteMap(routeCode: String) {
    when (val result = repository.fetchRouteCoordinates(routeCode)) {
        is ApiResult.Success -> {
            val response = result.data
            // addAll appends, so repeated loads pile up entries.
            buses.addAll(response)
            routeFlow.value = RouteMapViewModel.sortedBusesForDirection(this)
        }

        is ApiResult.Error -> {
            val error = result.error
            stateFlow.value = RouteMapState.ErrorEvent(error.message ?: "")
        }
    }
}
