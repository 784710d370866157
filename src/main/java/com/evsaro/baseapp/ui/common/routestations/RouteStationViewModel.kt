package com.evsaro.baseapp.ui.common.routestations

import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import android.location.Location
import com.evsaro.baseapp.ui.common.routestations.list.RouteStationUiModel
import unnamed.AuthRepository
import unnamed.AuthRepositoryContract
import unnamed.BaseViewModel
import unnamed.CardImageResolver
import unnamed.Direction
import unnamed.loadRouteStations
import unnamed.RouteRepository
import unnamed.ApiResult
import unnamed.RoutePriceResult
import unnamed.RouteStationError
import unnamed.RouteStationsInitialState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class RouteStationViewModel(
    val repository: RouteRepository,
    dispatchers: AuthRepository,
    val stringProvider: CardImageResolver
) : BaseViewModel() {

    val dispatchers: AuthRepositoryContract = dispatchers

    val stateFlow: MutableStateFlow<Any> = MutableStateFlow(RouteStationsInitialState)
    val loadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val directionFlow: MutableStateFlow<Direction> = MutableStateFlow(Direction.FORWARD)
    val busesFlow: MutableStateFlow<List<Any>> = MutableStateFlow(emptyList<Any>())

    val stations: ArrayList<RouteStationUiModel> = ArrayList()

    var job: Job? = null

    var autoRefresh: Boolean = true

    /**
     * Filters a copy of stations, so later changes to stations do not alter the returned list. It
     * keeps stations whose direction equals the direction selected at call time.
     */
    fun filterStationsByDirection(): ArrayList<RouteStationUiModel> =
        stations.toList().filterTo(ArrayList()) { station -> station.direction == directionFlow.value }

    fun loadRouteStations(routeCode: String, userLocation: Location?) {
        // Loads the stations on the IO context inside the view model scope. job holds the most
        // recent launch.
        job?.cancel()
        job = viewModelScope.launch(stringProvider.ioCoroutineContext) {
            loadRouteStations(this@RouteStationViewModel, routeCode, userLocation)
        }
    }

    /** The route's fares (the prices button's), once loaded. */
    val prices: ArrayList<RoutePriceResult> = ArrayList()

    /**
     * Loads the route's fares into [prices]; a failed load becomes the screen's error state.
     * Returns whether there are fares to show.
     */
    suspend fun loadRoutePrices(routeCode: String): Boolean {
        when (val response = repository.fetchRoutePrice(routeCode)) {
            is ApiResult.Success -> {
                prices.clear()
                prices.addAll(response.value)
            }
            is ApiResult.Failed -> stateFlow.value = RouteStationError(response.error.message.orEmpty())
        }
        return prices.isNotEmpty()
    }

    /**
     * The favourite button: stores the route under the selected city, or removes it when it is a
     * favourite already (as the route map's toggle does). Returns whether it is a favourite now.
     */
    suspend fun addFavorite(route: RouteCodeResult): Boolean {
        val cityCode = repository.cache.cityCode
        if (repository.dataStore.findFavourite(cityCode, route.getRouteNo()) == null) {
            route.cityNo = cityCode
            repository.dataStore.insert(route)
            return true
        } else {
            repository.dataStore.delete(route.getCode())
        }
        return false
    }

    /** Loads the route's stations again with the user's position [location]. */
    fun updateUserLocation(routeCode: String, location: Location) = loadRouteStations(routeCode, location)

    /** The screen's state ([stateFlow]). */
    val state: MutableStateFlow<Any> get() = stateFlow
    /** The list under the stations ([busesFlow]). */
    val buses: MutableStateFlow<List<Any>> get() = busesFlow
}
