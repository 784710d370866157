package unnamed

/**
 * What happened to the route shown on the where-is-my-bus screen, as its event collector tells
 * the user: stations failed to load, the route was added to or removed from the favourites, or a
 * price list was (not) found.
 */
enum class RouteEventKind {
    NONE, STATIONS_FAILED, ROUTE_ADDED, ROUTE_REMOVED, PRICE_AVAILABLE, PRICE_NOT_FOUND
}
