package unnamed

/** What the route map shows: nothing loaded yet, or an error message. */
sealed class RouteMapState {
    data class ErrorEvent(val message: String) : RouteMapState()
}

object RouteMapInitialState : RouteMapState()
