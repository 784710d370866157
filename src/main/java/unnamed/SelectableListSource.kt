package unnamed

import com.evsaro.baseapp.data.models.activestations.ActiveStationModel
import com.evsaro.baseapp.data.models.mixed.routeandstation.RouteAndStationTypes
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf

// What the route and station search (SelectableListViewModel) reads. Both of its sources are the
// station and route data source (TransitDataRepository, which the DI passes for both); the calls
// below are its lists in the form the search calls them.

/** The station and route data source as the search list's source of routes and stations. */
typealias SelectableSource = SelectableDataSource

/** The station and route data source as the search list's source of routes. */
typealias RouteActions = SelectableDataSource

/** Which rows the search keeps; nothing narrows it yet, so every route and station is searched. */
enum class StationAndRouteFilter { ALL }

/** The filter the search uses; no screen changes it, so it stays [StationAndRouteFilter.ALL]. */
val RouteActions.routeStationFilter: Flow<StationAndRouteFilter>
    get() = flowOf(StationAndRouteFilter.ALL)

/** Favourite routes and all routes, with their section headers, as the list's only result. */
suspend fun RouteActions.getRoutes(into: MutableStateFlow<List<SelectableResult>>) {
    into.value = listOf(loadFavoriteRoutes())
}

/** Favourite routes and stations, then all routes and stations, with their section headers. */
suspend fun SelectableSource.getRoutesAndStations(into: MutableStateFlow<List<SelectableResult>>) {
    into.value = listOf(loadFavorites())
}

/**
 * The routes and stations whose texts contain [query], ignoring case, in list order; an empty
 * query (the search field opening or cleared) gives the list as it loads. Routes are matched on
 * description, code, route number, route code description and the two mobile columns; stations on
 * description and station id. The results follow a search header.
 */
suspend fun SelectableSource.search(query: String, filter: StationAndRouteFilter): List<SelectableResult> {
    val word = query.lowercase(Locale.getDefault())
    if (word.isEmpty()) return listOf(loadFavorites())
    val rows = loadFavorites().items.filter { row ->
        when (row) {
            is RouteCodeResult -> row.dataType == RouteAndStationTypes.ROUTE && listOf(
                row.getDescription(), row.getCode(), (row.getRouteNo() ?: 0).toString(), row.getRouteCodeDescription(),
                row.getMobileColumnLeft(), row.getMobileColumnRight()
            ).any { it.orEmpty().lowercase(Locale.getDefault()).contains(word) }
            is ActiveStationModel -> row.dataType == RouteAndStationTypes.STATION && listOf(
                row.description, row.stationId.toString()
            ).any { it.orEmpty().lowercase(Locale.getDefault()).contains(word) }
            else -> false
        }
    }
    return listOf(SelectableResult(listOf(SectionHeader(6)) + rows))
}
