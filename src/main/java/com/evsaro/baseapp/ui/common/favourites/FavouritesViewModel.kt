/*
 * Reads the favourite stations and routes for the current city from their DAOs at construction and
 * publishes them through LiveData. Each list has its own status LiveData, which carries an
 * ErrorStatus when the list is empty. All reads run synchronously on the calling thread. The
 * remove methods only delete from the DAOs, and the lists stay as they were until a load method
 * runs again.
 */
package com.evsaro.baseapp.ui.common.favourites

import androidx.lifecycle.MutableLiveData
import com.evsaro.baseapp.data.models.activestations.ActiveStationModel
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import unnamed.ApplicationPreferencesActions
import unnamed.AuthRepository
import unnamed.AuthRepositoryContract
import unnamed.BaseViewModel
import unnamed.ErrorStatus
import unnamed.FavouriteMessages
import unnamed.Dispatcher
import unnamed.FavouriteStationsDao
import unnamed.LoadingStatus
import unnamed.RequestStatus

class FavouritesViewModel(
    private val favouriteRoutesDao: Dispatcher,
    private val favouriteStationsDao: FavouriteStationsDao,
    applicationScope: AuthRepository,
    private val applicationPreferencesActions: ApplicationPreferencesActions
) : BaseViewModel() {

    private val applicationScope: AuthRepositoryContract = applicationScope

    /**
     * Each list is set only when its DAO returns rows; with none, it keeps its previous value, or
     * none at all on the first load.
     */
    val favouriteStations: MutableLiveData<List<ActiveStationModel>> = MutableLiveData()
    val favouriteRoutes: MutableLiveData<List<RouteCodeResult>> = MutableLiveData()
    val routesStatus: MutableLiveData<RequestStatus> = MutableLiveData()
    val stationsStatus: MutableLiveData<RequestStatus> = MutableLiveData()


    /**
     * Both loads call setValue, so the view model must be created on the main thread.
     */
    init {
        loadFavouriteStations()
        loadFavouriteRoutes()
    }

    fun loadFavouriteRoutes() {
        val cityId = applicationPreferencesActions.getCityId()

        val routes: List<RouteCodeResult> = favouriteRoutesDao.getFavouriteRoutes(cityId)

        // setValue reaches observers at once, while postValue is delivered later on the main
        // thread. So loading true is seen first, and the later status follows the list or error
        // step.
        routesStatus.value = LoadingStatus(isLoading = true)

        if (routes.isEmpty()) {
            routesStatus.value = LoadingStatus(isLoading = false)
            routesStatus.postValue(ErrorStatus(error = FavouriteMessages.NO_FAVOURITE_ROUTES))
        } else {
            favouriteRoutes.value = routes
            routesStatus.postValue(LoadingStatus(isLoading = false))
        }

    }


    fun loadFavouriteStations() {
        val cityId = applicationPreferencesActions.getCityId()

        val stations = favouriteStationsDao.getFavouriteStations(cityId)

        stationsStatus.value = LoadingStatus(isLoading = true)

        if (stations.isEmpty()) {
            // Two posts in a row can be merged by LiveData before delivery, so observers may see
            // only the ErrorStatus.
            stationsStatus.postValue(LoadingStatus(isLoading = false))
            stationsStatus.postValue(ErrorStatus(error = FavouriteMessages.NO_FAVOURITE_STATIONS))
        } else {
            stationsStatus.postValue(LoadingStatus(isLoading = false))
            // Unlike the routes branch, the list is set at once but the loading false status
            // arrives later through postValue.
            favouriteStations.value = stations
        }

    }


    /** Deletes the favourite route with [code] (a swiped-away row that was not taken back). */
    fun removeFavouriteRoute(code: String) = favouriteRoutesDao.delete(code)

    /** Deletes the favourite station [stationId] (a swiped-away row that was not taken back). */
    fun removeFavouriteStation(stationId: Int) = favouriteStationsDao.deleteByStationId(stationId)
}
