package unnamed

/** The route events that adding a route to the favourites, or removing it, emits. */
object StateFlowHolder {
    val addedToFavourites = DataState(RouteEventKind.ROUTE_ADDED)
    val removedFromFavourites = DataState(RouteEventKind.ROUTE_REMOVED)
}
