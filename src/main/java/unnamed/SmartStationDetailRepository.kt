/*
 * Builds the station detail from one full active-stations fetch, searched locally by id. The
 * favourite state comes from the DAO, looked up by the preferences' city code. A failed, erroneous
 * or unknown fetch outcome becomes an ErrorResult.
 */
package unnamed

import com.evsaro.baseapp.data.models.activestations.ActiveStationModel

/**
 * The station detail screen's data: the station from the backend's active stations and its
 * favourite row in the stations table of the selected city.
 */
class SmartStationDetailRepository(
    private val transitDataRepository: TransitDataRepository,
    override val activeStationDao: FavouriteStationsDao,
    override val preferences: ApplicationPreferencesActions
) : SmartStationRepository {

    override suspend fun fetchStation(stationId: Int): Result3 {
        return when (val result = transitDataRepository.fetchActiveStations()) {
            is ApiResult.Success<*> -> {
                // Elements that are not ActiveStationModel are dropped before the id match.
                val station = (result.value as List<*>)
                    .filterIsInstance<ActiveStationModel>()
                    .firstOrNull { it.stationId == stationId }
                // A missing id, for example 42, gives the error "Station 42 not found".
                if (station != null) Success(station)
                else ErrorResult(Throwable("Station $stationId not found"))
            }
            is ApiResult.Failed<*> -> ErrorResult(result.error)
            is ApiResult.Error -> ErrorResult(result.error)
            else -> ErrorResult(Throwable(result.toString()))
        }
    }

    /**
     * A station counts as a favourite when the DAO returns a row for the city code and the id as
     * text.
     */
    override fun isFavorite(station: ActiveStationModel): Boolean =
        activeStationDao.getStation(preferences.cityCode, station.stationId.toString()) != null

    /**
     * This only reports the stored state and does not change it.
     */
    override suspend fun updateFavoriteState(station: ActiveStationModel): Boolean = isFavorite(station)
}
