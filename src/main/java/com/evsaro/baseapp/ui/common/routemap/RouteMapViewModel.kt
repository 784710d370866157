package com.evsaro.baseapp.ui.common.routemap

import android.location.Location
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.ui.common.routestations.list.RouteStationUiModel
import unnamed.AuthRepository
import unnamed.AuthRepositoryContract
import unnamed.BaseViewModel
import unnamed.CardImageResolver
import unnamed.Direction
import unnamed.MathUtils
import unnamed.RouteCoordinate2
import unnamed.RouteMapInitialState
import unnamed.RouteRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.RouteRefreshJob
import unnamed.loadStations

/**
 * Exposes the bus and station state of the route map as flows. It also keeps plain lists that the
 * flows are built from.
 */
class RouteMapViewModel(
    val repository: RouteRepository,
    dispatchers: AuthRepository,
    val stringProvider: CardImageResolver
) : BaseViewModel() {

    val dispatchers: AuthRepositoryContract = dispatchers

    var job: Job? = null

    val stateFlow: MutableStateFlow<Any> = MutableStateFlow(RouteMapInitialState)

    val loadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val busesFlow: MutableStateFlow<List<Any>> = MutableStateFlow(emptyList())
    val directionFlow: MutableStateFlow<Direction> = MutableStateFlow(Direction.FORWARD)

    val stationsFlow: MutableStateFlow<List<Any>> = MutableStateFlow(emptyList())
    val routeFlow: MutableStateFlow<List<Any>> = MutableStateFlow(emptyList())

    val points: ArrayList<Any?> = ArrayList()
    val pathPoints: ArrayList<Any?> = ArrayList()
    val buses: ArrayList<RouteCoordinate2> = ArrayList()

    companion object {

        /**
         * Returns the buses of the selected direction. With two or more buses the list is
         * reversed when its first bus is closer to the first station than its last bus.
         */
        @JvmStatic
        fun sortedBusesForDirection(
            routeMapViewModel: RouteMapViewModel
        ): ArrayList<RouteCoordinate2> {
            // Keeps only buses whose direction matches the selected direction. The result is
            // a new list, so reversing it never reorders buses.
            val newBuses = ArrayList<RouteCoordinate2>()
            routeMapViewModel.buses.forEach { bus ->
                if (routeMapViewModel.directionFlow.value == bus.direction) {
                    newBuses.add(bus)
                }
            }

            val firstStation: RouteStationUiModel? =
                (routeMapViewModel.stationsFlow.value as List<RouteStationUiModel>).firstOrNull()
            val firstBus: RouteCoordinate2? = newBuses.firstOrNull()
            // Null on an empty list. It is only read when at least two buses remain.
            val lastBus: RouteCoordinate2? = if (newBuses.isEmpty()) null else newBuses[newBuses.size - 1]

            // With zero or one matching bus, the filtered order is returned as is.
            if (newBuses.size >= 2) {

                // Distance from the first station to the first bus
                val result1 = FloatArray(1)
                // Writes the distance in meters into result1[0]. Null coordinates of the station
                // or bus go through MathUtils.orZero first.
                Location.distanceBetween(
                    MathUtils.orZero(firstStation?.latitude),
                    MathUtils.orZero(firstStation?.longitude),
                    MathUtils.orZero(firstBus?.latitude),
                    MathUtils.orZero(firstBus?.longitude),
                    result1
                )
                val distance0To1: Float = result1[0]

                // Distance from the first station to the last bus
                val result2 = FloatArray(1)
                Location.distanceBetween(
                    MathUtils.orZero(firstStation?.latitude),
                    MathUtils.orZero(firstStation?.longitude),
                    MathUtils.orZero(lastBus?.latitude),
                    MathUtils.orZero(lastBus?.longitude),
                    result2
                )
                val distance0To2: Float = result2[0]
                // Only the two ends are compared, so buses in between keep their order. Example:
                // first bus 200 m, last bus 900 m, so the list is reversed and the 200 m bus ends
                // up last. Equal distances leave the list unchanged.
                if (distance0To1 < distance0To2) {
                    newBuses.reverse()
                }
            }

            return newBuses
        }
    }

    /** The page of the bus pager to show: the index of the bus last picked on the map. */
    val selectedBus = MutableStateFlow(0)

    /** Whether the shown route is among the favourite routes. */
    val routeInfoStateFlow = MutableStateFlow(false)

    /** Polls the route's buses every 10 seconds until [job] is cancelled. */
    fun startBusUpdates(routeCode: String) {
        job?.cancel()
        job = viewModelScope.launch(stringProvider.ioCoroutineContext) {
            RouteRefreshJob(this@RouteMapViewModel, routeCode).run()
        }
    }

    /** Applies the direction the screen was opened with (by its code), then loads the route's stations. */
    fun loadRouteBusesFromEndPoint(directionCode: String?, routeCode: String) {
        if (directionCode != null) {
            directionFlow.value = Direction.entries.find { it.name == directionCode } ?: Direction.FORWARD
        }
        viewModelScope.launch(stringProvider.ioCoroutineContext) {
            loadStations(routeCode)
        }
    }

    /** A bus tapped on the map: its page in the bus pager becomes the current one. */
    fun onBusSelected(bundle: Bundle) {
        val bus = bundle.get("com.evsaro.baseapp.ui.common.routemap.map.BUS_DATA")
        val index = busesFlow.value.indexOf(bus)
        if (index >= 0) {
            selectedBus.value = index
        }
    }

    /** Adds the route to the favourite routes of the current city, or removes it if it is there. */
    fun toggleFavourite(route: RouteCodeResult) {
        viewModelScope.launch(stringProvider.ioCoroutineContext) {
            val cityCode = repository.cache.cityCode
            if (repository.dataStore.findFavourite(cityCode, route.getRouteNo()) == null) {
                route.cityNo = cityCode
                repository.dataStore.insert(route)
                routeInfoStateFlow.value = true
            } else {
                repository.dataStore.delete(route.getCode())
                routeInfoStateFlow.value = false
            }
        }
    }
}
