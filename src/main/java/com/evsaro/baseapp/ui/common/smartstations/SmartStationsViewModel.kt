package com.evsaro.baseapp.ui.common.smartstations

import android.location.Location
import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.data.models.activestations.ActiveStationModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.AuthRepository
import unnamed.BaseViewModel
import unnamed.ChangePhoneUseCase
import unnamed.LoadingState
import unnamed.LogContext
import unnamed.SelectableDataSource
import unnamed.StationDistanceUpdater
import unnamed.TransitDataRepository

class SmartStationsViewModel(
	dataSource: TransitDataRepository,
	changePhoneUseCase: AuthRepository,
	logContext: LogContext,
) : BaseViewModel() {

	val dataSource: SelectableDataSource = dataSource
	val changePhoneUseCase: ChangePhoneUseCase = changePhoneUseCase
	val logContext: LogContext = logContext
	val stationList = ArrayList<ActiveStationModel>()
	val stationsFlow = MutableStateFlow<List<ActiveStationModel>>(emptyList())
	/**
	 * No replay: emissions with no active collector are dropped.
	 */
	val eventFlow = MutableSharedFlow<Unit>()
	/**
	 * Starts as loading (true) until something sets it otherwise.
	 */
	val loadingStateFlow = MutableStateFlow(LoadingState(true))
	val loadingState = loadingStateFlow.asStateFlow()

	/**
	 * Fire and forget, with the id sent as a string. The call is cancelled if the ViewModel is
	 * cleared first.
	 */
	fun addSmartStation(activeStationModel: ActiveStationModel) {
		viewModelScope.launch {
			changePhoneUseCase.changePhone(activeStationModel.id.toString())
		}
	}

	/** Loads the active stations into [stationsFlow], nearest first when [location] is known. */
	suspend fun calculateStationsDistance(location: Location?) = StationDistanceUpdater(this, location).update()

	/** Metres from [location] to the station at these coordinates; one that does not parse counts as 0. */
	fun calculateDistance(latitude: String, longitude: String, location: Location): Float =
		Location("station").apply {
			this.latitude = latitude.toDoubleOrNull() ?: 0.0
			this.longitude = longitude.toDoubleOrNull() ?: 0.0
		}.distanceTo(location)

	/**
	 * The screen's route state as SmartStationsFragment watches it: a null value closes the screen.
	 * No replay, and nothing is emitted until a caller does.
	 */
	val routeState = MutableSharedFlow<Any?>()

	/** A station sent on again when it is already in the list (SmartStationAddCoroutine). No replay. */
	val stationEvents = MutableSharedFlow<ActiveStationModel>()
}
