/*
 * Turns the view model's routes whose direction equals stopName into one DepartureGroup per hour,
 * each holding that hour's times in route order, and emits them. With no matching route it calls
 * emitCloseSignal instead.
 */
package unnamed

import com.evsaro.baseapp.ui.common.departuretimes.DepartureTimesViewModel

suspend fun DepartureTimesViewModel.loadDepartures(stopName: String) {
    uiState.emit(ErrorFeedback(true))
    routes.filter { it.direction == stopName }
        .takeIf { it.isNotEmpty() }
        ?.groupBy { it.hour }
        ?.map {
            DepartureGroup(it.key).apply {
                it.value.forEach { result ->
                    times.add(result.time)
                }
            }
        }
        ?.takeIf { it.isNotEmpty() }
        ?.also {
            events.emit(it)
            uiState.emit(FormSentSuccess(DepartureTimesStateBits.NO_ERROR))
            uiState.emit(ErrorFeedback(false))
        } ?: emitCloseSignal()
}
