package unnamed

/** The direction of travel on a route: outward (forward) or return (backward). */
enum class Direction {
    FORWARD,
    BACKWARD
}
