/*
 * Loads route price data into RouteStationViewModel. An error becomes a RouteStationError carrying
 * the error message, or an empty one when the message is null. A success publishes the buses.
 */
package unnamed

import com.evsaro.baseapp.ui.common.routestations.RouteStationViewModel
import unnamed.RouteStationError as FailureState

private suspend fun RouteStationViewModel.loadRoute(routeCode: String) {
    when (val response = repository.fetchRoutePrice(routeCode)) {
        is ApiError -> {
            state.value = FailureState(message = response.error.message.orEmpty())
        }
        is ApiSuccess -> {
            buses.value = response.data
            // A non-empty result leaves state as it was.
            if (response.data.isEmpty()) {
                state.value = EmptyState
            }
        }
    }
}
