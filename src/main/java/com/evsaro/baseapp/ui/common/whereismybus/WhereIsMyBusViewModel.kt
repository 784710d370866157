/*
 * Holds the state of the route tracking screen. Each of the three suspend loaders fetches from the
 * repository. On ErrorResult it emits a failure event on directionEvents, and on Success it
 * refills its backing list. In both cases it then launches a coroutine that publishes a copy of
 * that list into LiveData. Buses are published on the main context with setValue, while the route
 * line and stations go through postValue from the default context. The current selection lives in
 * selectedStationFlow, set by selectRouteStation or setBusRealTimeState.
 */
package com.evsaro.baseapp.ui.common.whereismybus

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.data.models.busrealtime.BusRealTimeData
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.data.models.routestation.RouteStation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.AppPreferences2
import unnamed.BaseViewModel
import unnamed.Direction
import unnamed.Dispatcher
import unnamed.ErrorResult
import unnamed.LogContext
import unnamed.AppImageLoader
import unnamed.RouteCoordinate
import unnamed.RouteStationRequest
import unnamed.RoutePriceResult
import unnamed.Success
import unnamed.TransitDataRepository
import unnamed.WhereIsMyBusEvent

class WhereIsMyBusViewModel(
    val repository: TransitDataRepository,
    val favouriteRoutesDao: Dispatcher,
    val dispatchers: LogContext,
    val mapPreferencesActions: AppImageLoader,
    val applicationPreferencesActions: AppPreferences2
): BaseViewModel() {

    val nearbyStations = ArrayList<RouteStation>()

    val routeStations = ArrayList<RouteStation>()

    val favouriteRoutes = ArrayList<RouteStation>()

    val stationsState = MutableLiveData<List<RouteStation>>()

    val busRealTimeState = MutableLiveData<List<BusRealTimeData>>()

    /** The route line the map draws. */
    val routeCoordinates = MutableLiveData<List<RouteCoordinate>>()

    val loadingState = MutableLiveData<Any>()

    val routeStationState: MutableLiveData<RouteStation> = MutableLiveData()

    val errorState = MutableLiveData<Any>()

    /** The selection: a station picked from the list, or a bus tapped on the map (BusRealTimeData). */
    val selectedStationFlow = MutableStateFlow<Any?>(null)

    val visibilityState = MutableLiveData<Any>()

    /**
     * Starts FORWARD; the activity switches it to BACKWARD for backward routes.
     */
    val directionState = MutableStateFlow(Direction.FORWARD)

    val followState = MutableLiveData<Boolean>()

    var currentJob: Job? = null

    var fromStation: RouteStation? = null

    var toStation: RouteStation? = null

    /**
     * No replay or buffer: emit suspends until each current subscriber takes the event, and an
     * event emitted with no subscribers is lost.
     */
    val directionEvents = MutableSharedFlow<WhereIsMyBusEvent>()

    val refreshEvents = MutableSharedFlow<Unit>()

    suspend fun loadRouteStations(routeCodeResult: RouteCodeResult) {
        when (val routes = repository
            .fetchBusRealTimeData(routeCodeResult.getCode())) {
            is ErrorResult -> directionEvents.emit(WhereIsMyBusEvent.RouteStationsFailed)
            is Success<*> -> {
                // Clearing first makes a reload replace the buses instead of appending to them.
                routeStations.clear()
                routeStations.addAll(routes.value as Collection<RouteStation>)
            }
        }
        // Runs after failures too, republishing the previous buses or an empty list; the main
        // context is needed because refreshRouteStations uses setValue.
        viewModelScope.launch(dispatchers.mainCoroutineContext) {
            refreshRouteStations(this@WhereIsMyBusViewModel)
        }
    }

    suspend fun loadFavouriteRoutes(routeCodeResult: RouteCodeResult) {
        // Unlike the other two loaders, this one does not clear favouriteRoutes, so every
        // successful call adds its points after those already stored.
        when (val routes = repository
            .fetchRouteCoordinates(routeCodeResult.getCode())) {
            is ErrorResult -> directionEvents.emit(WhereIsMyBusEvent.FavouriteRoutesFailed)
            is Success<*> -> favouriteRoutes.addAll(routes.value as Collection<RouteStation>)
        }
        // postValue in refreshFavourites allows this off-main context.
        viewModelScope.launch(dispatchers.defaultCoroutineContext) {
            refreshFavourites(this@WhereIsMyBusViewModel)
        }
    }

    suspend fun loadNearbyStations(
        location: Location?,
        routeCodeResult: RouteCodeResult
    ) {
        // The request carries only the route code; location goes to the repository separately and
        // may be null.
        val params = RouteStationRequest(routeCodeResult.getCode())
        when (val routeStations = repository
            .fetchNearestRouteStations(location, params)) {
            is ErrorResult -> directionEvents.emit(WhereIsMyBusEvent.NearbyStationsFailed)
            is Success<*> -> {
                nearbyStations.clear()
                nearbyStations.addAll(routeStations.value as Collection<RouteStation>)
            }
        }
        viewModelScope.launch(dispatchers.defaultCoroutineContext) {
            refreshNearby(this@WhereIsMyBusViewModel)
        }
    }

    override fun onCleared() {
        // Cancels each coroutine still running in viewModelScope, then currentJob as well.
        viewModelScope.coroutineContext[Job]?.children?.forEach { it.cancel() }
        currentJob?.cancel()
    }

    /**
     * Launched on the main context because selectStation sets LiveData values directly.
     */
    fun selectRouteStation(routeStation: RouteStation) {
        viewModelScope.launch(dispatchers.mainCoroutineContext) {
            selectStation(this@WhereIsMyBusViewModel, routeStation)
        }
    }

    /** The route's price list, as loadStation fetches it; the activity shows it. */
    val routes = MutableSharedFlow<List<RoutePriceResult>>()

    /** A bus tapped on the map becomes the selection that the bus pager and markers follow. */
    fun setBusRealTimeState(bus: BusRealTimeData) {
        // routeStationState is left unchanged, so it still holds the last picked station.
        selectedStationFlow.value = bus
    }
}

// The lists hold what their fetches return: routeStations the buses (fetchBusRealTimeData),
// favouriteRoutes the route line (fetchRouteCoordinates), nearbyStations the route's stations.

/** Publishes the route's buses (called on the main context). */
@Suppress("UNCHECKED_CAST")
fun refreshRouteStations(viewModel: WhereIsMyBusViewModel) {
    // Copying means a later clear and addAll on routeStations never change a list that observers
    // already hold.
    viewModel.busRealTimeState.value = ArrayList<Any>(viewModel.routeStations) as List<BusRealTimeData>
}

/** Publishes the route line (called off the main thread). */
@Suppress("UNCHECKED_CAST")
fun refreshFavourites(viewModel: WhereIsMyBusViewModel) {
    // If several posts happen before the main thread runs, observers get only the last value.
    viewModel.routeCoordinates.postValue(ArrayList<Any>(viewModel.favouriteRoutes) as List<RouteCoordinate>)
}

/** Publishes the route's stations, nearest first as fetched (called off the main thread). */
fun refreshNearby(viewModel: WhereIsMyBusViewModel) {
    viewModel.stationsState.postValue(ArrayList(viewModel.nearbyStations))
}

/** Makes [routeStation] the selected station. */
private fun selectStation(viewModel: WhereIsMyBusViewModel, routeStation: RouteStation) {
    // StateFlow skips a value equal to the current one, so picking the same station again does not
    // re-emit here, while the LiveData setValue below always notifies its observers.
    viewModel.selectedStationFlow.value = routeStation
    viewModel.routeStationState.value = routeStation
}
