package unnamed

/** Direction type of a route, stored by name in the `directionType` column of the route table. */
enum class RouteKind {
    DEFAULT,
    FORWARD,
    BOTH,
    RING,
    BACKWARD,
    UNDEFINED
}
