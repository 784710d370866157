package unnamed

import com.evsaro.baseapp.ui.common.routestations.list.RouteStationUiModel

/** What the route-station list (RouteStationListAdapter) tells its screen: a station row or its arrow was tapped. */
interface StationClickListener {
    fun onStationSelected(station: RouteStationUiModel)
}
