package unnamed

import android.location.Location
import com.evsaro.baseapp.data.models.activestations.ActiveStationModel
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.data.models.routestation.RouteStation

/** The route and station calls of [TransitDataRepository], as the screens that list them hold it. */
interface SelectableDataSource {
    suspend fun fetchRoutesStations(routeStationRequest: RouteStationRequest): Result3<List<RouteStation>>
    suspend fun fetchNearestRouteStations(location: Location?, routeStationRequest: RouteStationRequest): Result3<List<RouteStation>>
    suspend fun fetchActiveStations(): Result3<List<ActiveStationModel>>
    suspend fun loadFavorites(): SelectableResult
    suspend fun fetchRoutes(): Result3<List<RouteCodeResult>>
    suspend fun loadFavoriteRoutes(): SelectableResult
    suspend fun fetchStationsRemainingTime(stationsRemainingTimeRequest: StationRemainingTimeRequest): Result3<List<StationRemainingTime>>
    suspend fun fetchStationRoutes(stationRoutesRequest: StationRoutesRequest): Result3<List<StationRoute>>
    suspend fun fetchTransportTypes(): Result3<List<TransportTypeModel>>
    suspend fun fetchRoutePrice(routePriceRequest: RoutePriceRequest): Result3<List<RoutePrices>>
    suspend fun fetchBusRealTimeData(routeCode: String): Result3<List<RealTimeBus>>
    suspend fun fetchRouteCoordinates(routeCode: String): Result3<List<RouteCoordinate>>
}
