/*
 * Resets the departure-times screen by emitting ErrorFeedback(true) and an empty event list, then
 * fetches times for the route in the current direction.
 */
package unnamed

import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.ui.common.departuretimes.DepartureTimesViewModel

suspend fun DepartureTimesViewModel.loadDepartureTimes(route: RouteCodeResult, filter: DayType) {
    uiState.emit(ErrorFeedback(true))
    events.emit(emptyList<Any>())
    fetchDepartureTimes(route, direction.value.name, filter)
}
