/*
 * Fetches bus positions, route coordinates, prices and stations from the API and maps them into
 * result models. Each call suspends on a Retrofit response and wraps it in Success or Failure.
 * Coordinates that are absent or unparsable become 0.0. When a location is given, stations also
 * get distances and nearest-station flags. The station DAO is reached through the database held by
 * the dispatcher passed in.
 */
package unnamed

import android.location.Location
import com.evsaro.baseapp.data.local.db.ApplicationDatabase
import com.evsaro.baseapp.ui.common.routemap.bus.RouteBusUiModel
import com.evsaro.baseapp.ui.common.routestations.list.RouteStationUiModel
import retrofit2.awaitResponse

class RouteRepository(
    val api: AppApiService,
    val dataStore: Dispatcher,
    val cache: ApplicationPreferencesActions,
) {

    ///Seçilen hat seferinin anlık koordinat bilgisini verir
    suspend fun fetchBusRealTimeData(routeTripId: String): ApiResult<List<RouteBusUiModel>> {
        // awaitResponse throws on network errors, so those reach the caller as exceptions, not as
        // Failure.
        val res = api.getBusRealTimeData(BusRealTimeRequest(routeTripId)).awaitResponse()
        val data = res.body()
        // Only HTTP 200 with a body counts as success, so a 204 or an empty body becomes Failure.
        return if (res.code() == 200 && data != null) {
            // A null result list gives Success with an empty list.
            Success(data.result.orEmpty().map {
                RouteBusUiModel(
                    plaque = it.busCode.orEmpty(),
                    latitude = it.latitude,
                    longitude = it.longitude,
                    speed = it.speed ?: 0,
                    rotation = 0,
                    editDateString = it.timeNow.orEmpty(),
                    airConditionState = 0,
                    disableAvailableState = 0,
                    routeCode = routeTripId,
                    direction = it.direction ?: Direction.FORWARD,
                    currentStationId = it.stopId
                )
            })
        } else {
            // Retrofit leaves the body null on non-2xx responses, so those fall back to the HTTP
            // reason phrase.
            Failure(if (res.body() is BaseModel) Throwable((res.body() as BaseModel).message) else Throwable(res.message()))
        }
    }

    //Seçilen hattın koordinat bilgisini verir
    suspend fun fetchRouteCoordinates(routeId: String): ApiResult<List<RouteCoordinate2>> {
        val res = api.getRouteCoordinates(RouteCoordinatesRequest(routeId)).awaitResponse()
        val data = res.body()
        return if (res.code() == 200 && data != null) {
            Success(data.result.orEmpty().map {
                RouteCoordinate2(
                    latitude = try {
                        // A null value turns into the text "null" and maps to 0.0. Text such as
                        // "abc" throws NumberFormatException, which also gives 0.0, while "41.02"
                        // gives 41.02.
                        it.latitude.toString().takeIf { it != "null" }?.toDouble() ?: 0.0
                    } catch (e: Exception) {
                        0.0
                    },
                    longitude = try {
                        it.longitude.toString().takeIf { it != "null" }?.toDouble() ?: 0.0
                    } catch (e: Exception) {
                        0.0
                    },
                    direction = it.routeDirection ?: Direction.FORWARD,
                    sequence = it.sequence
                )
            })
        } else {
            Failure(if (res.body() is BaseModel) Throwable((res.body() as BaseModel).message) else Throwable(res.message()))
        }
    }

    //Hatların güncel ücretlerini verir
    suspend fun fetchRoutePrice(routeId: String): ApiResult<List<RoutePriceResult>> {
        val res = api.getRoutePrice(RoutePriceRequest(routeId)).awaitResponse()
        val data = res.body()
        // Success here depends on the body's own statusCode, not the HTTP code, so an HTTP 200
        // carrying statusCode 500 becomes Failure.
        return if (data != null && data.statusCode == 200) {
            Success(res.body()?.result.orEmpty())
        } else {
            // When the body is non-null here, a BaseModel body supplies the failure message.
            Failure(if (res.body() is BaseModel) Throwable((res.body() as BaseModel).message) else Throwable(res.message()))
        }
    }

    //Seçilen hattın güzergah duraklarını verir
    suspend fun fetchRouteStations(
        routeId: String,
        location: Location? = null
    ): ApiResult<List<RouteStationUiModel>> {
        val res = api.getRoutesStations(RouteStationRequest(routeId)).awaitResponse()
        val data = res.body()

        return if (res.code() == 200 && data != null) {
            val stations = data.result.orEmpty()

            // Eğer lokasyon geldiyse durak mesafelerini hesaplayalım
            if (location != null) {
                // Her durak için mesafe hesapla
                stations.forEach { station ->
                    val stationLocation = Location("station_" + station.sequence).apply {
                        latitude = try {
                            station.latitude.toString().takeIf { it != "null" }?.toDouble() ?: 0.0
                        } catch (e: Exception) {
                            0.0
                        }
                        longitude = try {
                            station.longitude.toString().takeIf { it != "null" }?.toDouble() ?: 0.0
                        } catch (e: Exception) {
                            0.0
                        }
                    }
                    // distanceTo returns metres and writes them into the response objects
                    // themselves. A station with unparsable coordinates is measured from 0.0, 0.0,
                    // so it lies far away.
                    station.distance = location.distanceTo(stationLocation)
                }

                // İleri ve geri yön için en yakın durakları bul
                val nearestForward = stations
                    .filter { it.direction == Direction.FORWARD }
                    .minByOrNull { it.distance }

                // minByOrNull gives null when no station has this direction, so no backward
                // station is flagged.
                val nearestBackward = stations
                    .filter { it.direction == Direction.BACKWARD }
                    .minByOrNull { it.distance }

                // Flags are matched by stopId, so at most two ids are marked, and every station
                // sharing one of them is flagged.
                Success(stations.map { station ->
                    RouteStationUiModel(
                        stationId = station.stopId,
                        stopName = station.stopName,
                        sequence = station.sequence,
                        latitude = try {
                            station.latitude.toString().takeIf { it != "null" }?.toDouble() ?: 0.0
                        } catch (e: Exception) {
                            0.0
                        },
                        longitude = try {
                            station.longitude.toString().takeIf { it != "null" }?.toDouble() ?: 0.0
                        } catch (e: Exception) {
                            0.0
                        },
                        hasBusLeave = station.busLeave,
                        direction = station.direction ?: Direction.FORWARD,
                        isNearStation = nearestForward?.stopId == station.stopId || nearestBackward?.stopId == station.stopId
                    )
                })
            } else {
                // Lokasyon yoksa en yakın durak hesabı yapılmaz
                Success(stations.map { station ->
                    RouteStationUiModel(
                        stationId = station.stopId,
                        stopName = station.stopName,
                        sequence = station.sequence,
                        latitude = try {
                            station.latitude.toString().takeIf { it != "null" }?.toDouble() ?: 0.0
                        } catch (e: Exception) {
                            0.0
                        },
                        longitude = try {
                            station.longitude.toString().takeIf { it != "null" }?.toDouble() ?: 0.0
                        } catch (e: Exception) {
                            0.0
                        },
                        hasBusLeave = station.busLeave,
                        direction = station.direction ?: Direction.FORWARD
                        // isNearStation parametresi otomatik olarak false olacak (default value)
                    )
                })
            }
        } else {
            // The same failure rule as the other fetches applies, so a non-2xx response yields the
            // HTTP reason phrase.
            Failure(if (res.body() is BaseModel) Throwable((res.body() as BaseModel).message) else Throwable(res.message()))
        }
    }


    /** The favourite stations' DAO, of the database that holds [dataStore]. */
    val stationDao: FavouriteStationsDao get() = (dataStore.database as ApplicationDatabase).thirdDao()
}
