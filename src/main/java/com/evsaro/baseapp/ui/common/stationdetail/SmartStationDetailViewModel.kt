package com.evsaro.baseapp.ui.common.stationdetail

import com.evsaro.baseapp.data.models.activestations.ActiveStationModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import unnamed.AuthRepository
import unnamed.BaseViewModel
import unnamed.ViewState
import unnamed.LogContext
import unnamed.SmartStationData
import unnamed.SmartStationRepository
import unnamed.TransitDataRepository

/**
 * locationSource and dispatcherProvider are public because the activity launches the station
 * detail fetch itself.
 */
class SmartStationDetailViewModel(
    val stationRepository: SmartStationRepository,
    val locationSource: TransitDataRepository,
    private val userDefinitionRepository: AuthRepository,
    val dispatcherProvider: LogContext
) : BaseViewModel()
{
    /**
     * Null until the map-ready callback supplies the station.
     */
    val selectedStation: MutableStateFlow<ActiveStationModel?> = MutableStateFlow(null)
    /**
     * The last event is replayed to a collector that comes later.
     */
    val eventChannel = MutableSharedFlow<ViewState>(replay = 1)
    val favoriteFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * The station's list as the screen shows it: the remaining times' header and rows
     * (smartStationRemainingTimeLoop keeps them current), then the routes passing the station.
     * Null until the routes are fetched.
     */
    val stationData = MutableStateFlow<SmartStationData?>(null)


    /**
     * Runs synchronously on the caller's thread. StateFlow ignores an equal value, so collectors
     * rerun only when the state changes.
     */
    fun updateFavoriteState(modelToFavorite: ActiveStationModel) {
       stationRepository.isFavorite(modelToFavorite).let { isExist ->
           if(isExist){
               favoriteFlow.update { true }
           }else{
               favoriteFlow.update { false }
           }
        }
    }

    /**
     * The favourite button: stores the station under the selected city, or removes it when it is
     * a favourite already; [favoriteFlow] follows.
     */
    suspend fun addFavorite(station: ActiveStationModel) {
        val dao = stationRepository.activeStationDao
        if (stationRepository.updateFavoriteState(station)) {
            dao.deleteByStationId(station.stationId)
            favoriteFlow.value = false
        } else {
            station.cityNo = stationRepository.preferences.cityCode
            dao.insertionAdapter.insert(station)
            favoriteFlow.value = true
        }
    }
}
