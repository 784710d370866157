package unnamed

import com.evsaro.baseapp.data.models.mixed.routeandstation.RouteAndStationTypes

/** A route or a station shown in the mixed route-and-station lists, tagged with its row kind. */
interface RouteAndStationHolder {
    var dataType: RouteAndStationTypes?
}
