/*
 * Loads the stations for a route code. On failure it posts an error event, using an empty string
 * when the error has no message. On success it appends every station to points and publishes to
 * stationsFlow only those matching the current direction.
 */
package unnamed

import com.evsaro.baseapp.ui.common.routemap.RouteMapViewModel
import com.evsaro.baseapp.ui.common.routestations.list.RouteStationUiModel

suspend fun RouteMapViewModel.loadStations(code: String) {
    val errorMsg = repository.fetchRouteStations(code, null)
    when (errorMsg) {
        is Failure -> {
            val msg = errorMsg.error.message ?: ""
            stateFlow.value = RouteMapState.ErrorEvent(msg)
        }
        is Success -> {
            // addAll appends, so a second load keeps the stations from the first in points.
            points.addAll(errorMsg.data as Collection<RouteStationUiModel>)
            val list = errorMsg.data
            val ref = list as Iterable<*>
            val iter = ref.iterator()
            val filtered = ArrayList<RouteStationUiModel>()
            // Keeps only the stations of the currently selected direction
            while (iter.hasNext()) {
                val item = iter.next() as RouteStationUiModel
                // The direction is read per item at load time; a later direction change does not
                // refilter this list here.
                if (item.direction == directionFlow.value) {
                    filtered.add(item)
                }
            }
            stationsFlow.value = filtered
        }
    }
}
