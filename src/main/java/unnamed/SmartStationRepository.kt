package unnamed

import com.evsaro.baseapp.data.models.activestations.ActiveStationModel

/** What the station detail screen needs: the station itself and its favourite state. */
interface SmartStationRepository {

    /** The stored favourite stations. */
    val activeStationDao: FavouriteStationsDao

    /** The selected city that a new favourite is stored under. */
    val preferences: ApplicationPreferencesActions

    /** The active station with this id: [Success] with it, or [ErrorResult] when it can't be had. */
    suspend fun fetchStation(stationId: Int): Result3

    /** True when the station is stored as a favourite in the selected city. */
    fun isFavorite(station: ActiveStationModel): Boolean

    /** The favourite state before a toggle: true when the station is a favourite now. */
    suspend fun updateFavoriteState(station: ActiveStationModel): Boolean
}
