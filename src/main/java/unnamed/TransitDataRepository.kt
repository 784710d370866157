/*
 * Each remote fetch awaits a Retrofit call and turns the body into Success or Failure, and every
 * fetch uses failure to build the error. Most fetches treat an empty list as a failure;
 * fetchRoutes and fetchStationsRemainingTime accept an empty list as Success.
 * fetchNearestRouteStations adds data to the fetched stations: distance from the given location,
 * favourite flags from the local store for the current city, and a near marker on the closest
 * station in each direction. loadFavorites and loadFavoriteRoutes build one mixed list of section
 * headers, cached favourites and remote data. Each item in that list is tagged with its dataType.
 * If a remote call in those loaders fails, it is skipped.
 */
package unnamed

import android.location.Location
import com.evsaro.baseapp.data.models.activestations.ActiveStationModel
import com.evsaro.baseapp.data.models.mixed.routeandstation.RouteAndStationTypes
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.data.models.routestation.RouteStation
import retrofit2.Response
import retrofit2.awaitResponse

/**
 * Repository responsible for fetching bus stations and routes.
 *
 * It prepares the correct API request and handles errors from the API response.
 */
class TransitDataRepository(
    private val api: AppApiService,
    val stationStore: FavouriteStationsDao,
    private val routeStore: Dispatcher,
    val settings: ApplicationPreferencesActions,
) : SelectableDataSource {

    /**
     * Returns Success only when the body has a non-empty result. A null body, a null result or an
     * empty list all go to failure(response), even when the HTTP call itself succeeded.
     */
    override suspend fun fetchRoutesStations(routeStationRequest: RouteStationRequest): Result<List<RouteStation>> {
        val response = api.getRoutesStations(routeStationRequest).awaitResponse()

        response.body()
            ?.result
            ?.takeIf { it.isNotEmpty() }
            ?.let { return Success(it) }

        return failure(response)
    }

    override suspend fun fetchNearestRouteStations(
        location: Location?, routeStationRequest: RouteStationRequest
    ): Result<List<RouteStation>> {
        // If location is not available, return all stations.
        if (location == null) return fetchRoutesStations(routeStationRequest)

        // As in fetchRoutesStations, a missing or empty list ends in failure. A non-empty list is
        // changed in place before it is returned.
        val response = api.getRoutesStations(routeStationRequest).awaitResponse()

        val stations = response.body()?.result
        val currentCityCode = settings.cityCode
        // Favourites are read for the city code in settings before the emptiness check, so the
        // store is queried even when the call failed.
        val allFavouriteStations: List<ActiveStationModel> = stationStore.getFavouriteStations(currentCityCode)
        if (!stations.isNullOrEmpty()) {
            // Calculate distances and mark favorite stations.
            stations.forEach { st ->
                val stLoc = Location("StationLocation")
                stLoc.latitude = st.latitude.toDouble()
                stLoc.longitude = st.longitude.toDouble()
                st.distance = stLoc.distanceTo(location) // in meters.
            }
            if (allFavouriteStations.isNotEmpty()) {
                // Every favourite is compared with every station, so the cost is favourites ×
                // stations. A station is flagged when any favourite's stationId equals its stopId.
                // Flags are only ever set to true here, never cleared.
                allFavouriteStations.forEach { favStation ->
                    stations.forEach { st ->
                        if (favStation.stationId == st.stopId) {
                            st.isFavourite = true
                        }
                    }
                }
            }

            // Find the nearest station for each direction.
            val stationsWithDirectionAway = stations.filter { it.direction == Direction.FORWARD }
            val stationsWithDirectionHome = stations.filter { it.direction == Direction.BACKWARD }

            // minByOrNull returns null when a direction has no stations, and that direction then
            // gets no near marker. On equal distances the first station in list order wins. For
            // example, with forward stations at 120 m and 80 m, the 80 m one is marked.
            val nearestDirectionAway = stationsWithDirectionAway.minByOrNull { it.distance }
            val nearestDirectionHome = stationsWithDirectionHome.minByOrNull { it.distance }

            // Mark the nearest stations for each direction.
            nearestDirectionAway?.let { stations[stations.indexOf(it)].isNearStation = true }
            nearestDirectionHome?.let { stations[stations.indexOf(it)].isNearStation = true }

            return Success(stations)
        }

        return failure(response)
    }

    override suspend fun fetchActiveStations(): Result<List<ActiveStationModel>> {
        val response = api.getActiveStations().awaitResponse()

        response.body()
            ?.stationModels
            ?.takeIf { it.isNotEmpty() }
            ?.let { return Success(it) }

        return failure(response)
    }

    override suspend fun loadFavorites(): SelectableResult {
        // The list mixes section headers and models of several types, hence ArrayList<Any>. The
        // order is header 0, favourite routes, header 1, favourite stations, header 2, remote
        // routes, header 3, active stations.
        val joinedList = ArrayList<Any>()

        // Load settings values
        val cityCode = settings.cityCode

        // Add sections headers
        joinedList.add(SectionHeader(0))
        // Fetch favourite routes.
        val routes = routeStore.getFavouriteRoutes(cityCode)
        // dataType is written onto the objects returned by the store, so those same objects now
        // carry the tag.
        routes.forEach { it.dataType = RouteAndStationTypes.FAV_ROUTE }
        joinedList.addAll(routes)

        joinedList.add(SectionHeader(1))
        // Fetch favourite stations.
        val cachedFavoriteStations = stationStore.getFavouriteStations(cityCode)
        // allStations refers to the same list as cachedFavoriteStations; it is not a copy.
        val allStations = cachedFavoriteStations
        allStations.forEach { it.dataType = RouteAndStationTypes.FAV_STATION }

        joinedList.addAll(allStations)

        joinedList.add(SectionHeader(2))
        // The two remote calls run one after the other. If one returns Failure, its header stays
        // in the list with no items after it.
        val routesData = fetchRoutes()
        if (routesData is Success) {
            val fetchedRoutesList = routesData.data
            fetchedRoutesList.forEach { it.dataType = RouteAndStationTypes.ROUTE }
            joinedList.addAll(fetchedRoutesList)
        }

        joinedList.add(SectionHeader(3))
        val stationsData = fetchActiveStations()
        if (stationsData is Success) {
            val fetchedStationsList = stationsData.data
            fetchedStationsList.forEach { it.dataType = RouteAndStationTypes.STATION }
            joinedList.addAll(fetchedStationsList)
        }
        return SelectableResult(joinedList)
    }

    /**
     * Unlike the other fetches, an empty result list is returned as Success. Only a null body or a
     * null result fails.
     */
    override suspend fun fetchRoutes(): Result<List<RouteCodeResult>> {
        val response = api.getRoutes().awaitResponse()

        response.body()?.result?.let {
            return Success(it)
        }

        return failure(response)
    }

    override suspend fun loadFavoriteRoutes(): SelectableResult {
        // Same layout as loadFavorites but with routes only: header 4, favourite routes, header 5,
        // remote routes.
        val joinedList = ArrayList<Any>()

        // Load settings values
        val cityCode = settings.cityCode

        // Add sections headers
        joinedList.add(SectionHeader(4))
        // Fetch favourite routes.
        val cachedFavouritesList = routeStore.getFavouriteRoutes(cityCode)
        cachedFavouritesList.forEach { it.dataType = RouteAndStationTypes.FAV_ROUTE }
        joinedList.addAll(cachedFavouritesList)

        joinedList.add(SectionHeader(5))
        val routesData = fetchRoutes()
        if (routesData is Success) {
            val fetchedRoutes = routesData.data
            fetchedRoutes.forEach { it.dataType = RouteAndStationTypes.ROUTE }
            joinedList.addAll(fetchedRoutes)
        }

        return SelectableResult(joinedList)
    }

    override suspend fun fetchStationsRemainingTime(
        stationsRemainingTimeRequest: StationRemainingTimeRequest
    ): Result<List<StationRemainingTimeResult>> {
        val response = api.getStationsRemainingTime(stationsRemainingTimeRequest).awaitResponse()

        response.body()
            ?.stationsRemainingTimes
            ?.let {
                // Both branches return Success, so an empty list here means no remaining times
                // rather than an error. Only a missing body or a missing field leads to failure.
                if (it.isNotEmpty()) {
                    return Success(it)
                } else if (it.isEmpty()) {
                    return Success(emptyList())
                }
            }

        return failure(response)
    }

    override suspend fun fetchStationRoutes(
        stationRoutesRequest: StationRoutesRequest
    ): Result<List<StationRouteModel>> {
        val response = api.getStationRoutes(stationRoutesRequest).awaitResponse()

        response.body()
            ?.result
            ?.takeIf { it.isNotEmpty() }
            ?.let { return Success(it) }

        return failure(response)
    }

    override suspend fun fetchTransportTypes(): Result<List<TransportTypeResult>> {
        val response = api.getTransportTypes().awaitResponse()

        response.body()
            ?.transportTypeList
            ?.takeIf { it.isNotEmpty() }
            ?.let { return Success(it) }

        return failure(response)
    }

    override suspend fun fetchRoutePrice(routePriceRequest: RoutePriceRequest): Result<List<RoutePriceResult>> {
        val response = api.getRoutePrice(routePriceRequest).awaitResponse()

        response.body()
            ?.result
            ?.takeIf { it.isNotEmpty() }
            ?.let { return Success(it) }

        return failure(response)
    }


    override suspend fun fetchBusRealTimeData(routeCode: String): Result<List<BusItem>> {
        // The route code is wrapped in a BusRealTimeRequest. An empty result fails, like the other
        // list fetches.
        val response = api.getBusRealTimeData(BusRealTimeRequest(routeCode)).awaitResponse()

        response.body()
            ?.result
            ?.takeIf { it.isNotEmpty() }
            ?.let { return Success(it) }

        return failure(response)
    }

    override suspend fun fetchRouteCoordinates(routeCode: String): Result<List<RouteCoordinate>> {
        val response = api.getRouteCoordinates(RouteCoordinatesRequest(routeCode)).awaitResponse()

        response.body()
            ?.result
            ?.takeIf { it.isNotEmpty() }
            ?.let { return Success(it) }

        return failure(response)
    }

    // Uses the error message of the API's body when it has one, else the HTTP message.
    private fun failure(response: Response<*>): Failure<Nothing> {
        // Retrofit's body() is null for non-2xx responses, so in that case the HTTP status message
        // is used. The error body is not parsed.
        val error = if (response.body() is BaseModel) {
            Throwable((response.body() as BaseModel).message)
        } else {
            Throwable(response.message())
        }
        return Failure(error)
    }

}
