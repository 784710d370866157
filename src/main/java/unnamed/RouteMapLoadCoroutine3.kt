/*
 * Runs one route-map load on a RouteMapViewModel in three parts. The direction is set from
 * selectedCode, falling back to FORWARD when no Direction has that code. Route kms are fetched in
 * a separate coroutine on viewModelScope, so that fetch runs alongside the rest and is not
 * awaited. Stations and then lines are collected in turn: each withContext suspends until its
 * collectLatest ends, so lines are not requested until the stations flow completes. Results go
 * into the view model's flows, events and routeAllLines.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.ui.common.routemap.RouteMapViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the route map for [routeKey]: applies the selected direction, then fetches
 * the route kms, the route stations and the route lines.
 */
class RouteMapLoadCoroutine3(
    private val selectedCode: String?,
    private val viewModel: RouteMapViewModel,
    private val routeKey: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A null code leaves the current direction untouched.
        if (selectedCode != null) {
            viewModel.directionFlow.value = Direction.entries.find { it.code == selectedCode } ?: Direction.FORWARD
        }
        viewModel.viewModelScope.launch(viewModel.stringProvider.mainCoroutineContext) {
            // uiState becomes Loading before the kms request; on failure or a null result an empty
            // map is stored.
            viewModel.getRouteKmsUseCase(routeKey).fold(
                onBefore = { viewModel.uiState.value = MapViewState.Loading },
                onSuccess = { data ->
                    viewModel.stationKmsFlow.value = data.orEmpty()
                },
                onFailure = {
                    viewModel.stationKmsFlow.value = emptyMap()
                },
                onAfter = { }
            )
        }
        withContext(viewModel.stringProvider.ioCoroutineContext) {
            viewModel.getRouteStationsUseCase(routeKey).collectLatest { state ->
                val builder = StringBuilder()
                // The built text, holding the state and routeKey on separate lines, goes to
                // HashCombiner.tag under the RouteMapViewModel tag.
                builder.append("getRouteStationsUseCase() called with: state = ")
                builder.append(state)
                builder.appendLine()
                builder.append("routeKey: ")
                builder.append(routeKey)
                builder.appendLine()
                HashCombiner.tag("RouteMapViewModel", builder)
                // Null stations or lines are sent as empty lists, and a failure emits the
                // load-error event instead.
                state.fold(
                    onBefore = { },
                    onSuccess = { value ->
                        viewModel.routeMapUiEvent.emit(
                            RouteMapUiEvent.RouteStationsLoaded(
                                stations = value.stations ?: listOf(),
                                lines = value.lines ?: listOf()
                            )
                        )
                    },
                    onFailure = {
                        viewModel.routeMapUiEvent.emit(RouteMapUiEvent.ShowRouteStationsLoadErrorMessage)
                    },
                    onAfter = { }
                )
            }
        }

        // On success or failure uiState becomes Idle.
        withContext(viewModel.stringProvider.mainCoroutineContext) {
            viewModel.getRouteLinesUseCase(routeKey).collectLatest { state ->
                val builder = StringBuilder()
                builder.append("getRouteLinesUseCase() called with: state = ")
                builder.append(state)
                builder.appendLine()
                builder.append("routeKey: ")
                builder.append(routeKey)
                builder.appendLine()
                HashCombiner.tag("RouteMapViewModel", builder)
                // Lines are appended to routeAllLines rather than replacing them, so repeated
                // loads add to the same collection.
                state.fold(
                    onBefore = { },
                    onSuccess = { lines ->
                        viewModel.routeAllLines.addAll(lines)
                        viewModel.uiState.value = MapViewState.Idle
                        viewModel.routeLinesFlow.emit(RouteMapUiEvent.RouteLinesLoaded(lines = lines))
                    },
                    onFailure = {
                        viewModel.uiState.value = MapViewState.Idle
                    },
                    onAfter = { }
                )
            }
        }

    }
}
