package unnamed

import com.evsaro.baseapp.data.models.routestation.RouteStation

/** What the station list of where-is-my-bus (StationListAdapter) tells its fragment: a station was picked. */
interface StationActionListener {
    fun selectStation(routeStation: RouteStation)
}
