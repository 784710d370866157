package unnamed

import com.evsaro.baseapp.ui.common.routestations.list.RouteStationUiModel

/** What the route-stations screen shows: nothing loaded yet, the stations, or an error message. */
abstract class RouteStationState

object RouteStationsInitialState : RouteStationState()

data class RouteStationError(val message: String) : RouteStationState()

/** A later poll's stations of the selected direction (the first one is [RouteStationSuccess]). */
data class RouteStationUpdated(val routeStationList: List<RouteStationUiModel>) : RouteStationState()
