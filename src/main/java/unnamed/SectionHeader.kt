package unnamed

import com.evsaro.baseapp.data.models.mixed.routeandstation.RouteAndStationTypes

/**
 * A header row of the mixed route-and-station lists. [id] is the section it opens: 0 favourite
 * routes, 1 favourite stations, 2 routes, 3 stations (the favourites list); 4 favourite routes and
 * 5 routes (the route list); 6 a search's results.
 */
class SectionHeader(val id: Int) : RouteAndStationHolder {
    override var dataType: RouteAndStationTypes? = when (id) {
        0, 4 -> RouteAndStationTypes.FAV_HEADER_ROUTE
        1 -> RouteAndStationTypes.FAV_HEADER_STATION
        3 -> RouteAndStationTypes.HEADER_STATION
        6 -> RouteAndStationTypes.HEADER_SEARCH_RESULT
        else -> RouteAndStationTypes.HEADER_ROUTE
    }
}
