package unnamed

/** A load of the where-is-my-bus screen that failed; the list it would fill keeps its contents. */
sealed class WhereIsMyBusEvent {
    object RouteStationsFailed : WhereIsMyBusEvent()
    object FavouriteRoutesFailed : WhereIsMyBusEvent()
    object NearbyStationsFailed : WhereIsMyBusEvent()
}
