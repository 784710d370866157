package unnamed

/**
 * One point of a route's path as the route map draws it: its position, the direction of travel
 * it belongs to and its place along the route ([RouteRepository.fetchRouteCoordinates]).
 */
data class RouteCoordinate2(
    val latitude: Double,
    val longitude: Double,
    val direction: Direction,
    val sequence: Int
)
