/*
 * Declares the suspending reads behind the station, route and bus screens. Each backend read is
 * wrapped so a caller checks for success before using the rows. The two favourite loads instead
 * return a ready SelectableResult that the search list shows as it is.
 */
package unnamed

import android.location.Location
import com.evsaro.baseapp.data.models.activestations.ActiveStationModel
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.data.models.routestation.RouteStation

/**
 * The station and route data the station, route and bus screens read ([TransitDataRepository]):
 * backend lists wrapped in a [Result], and the mixed favourite lists with their section headers.
 */
interface SelectableDataSource {
    suspend fun fetchRoutesStations(routeStationRequest: RouteStationRequest): Result<List<RouteStation>>

    suspend fun fetchNearestRouteStations(location: Location?, routeStationRequest: RouteStationRequest): Result<List<RouteStation>>

    suspend fun fetchActiveStations(): Result<List<ActiveStationModel>>

    /**
     * The search helpers filter this result's items for plain route and station rows, so it holds
     * the full lists as well as the favourites.
     */
    suspend fun loadFavorites(): SelectableResult

    suspend fun fetchRoutes(): Result<List<RouteCodeResult>>

    /**
     * getRoutes publishes this as the route list's single result.
     */
    suspend fun loadFavoriteRoutes(): SelectableResult

    suspend fun fetchStationsRemainingTime(stationsRemainingTimeRequest: StationRemainingTimeRequest): Result<List<StationRemainingTimeResult>>

    suspend fun fetchStationRoutes(stationRoutesRequest: StationRoutesRequest): Result<List<StationRouteModel>>

    suspend fun fetchTransportTypes(): Result<List<TransportTypeResult>>

    suspend fun fetchRoutePrice(routePriceRequest: RoutePriceRequest): Result<List<RoutePriceResult>>

    suspend fun fetchBusRealTimeData(routeCode: String): Result<List<BusItem>>

    suspend fun fetchRouteCoordinates(routeCode: String): Result<List<RouteCoordinate>>
}
