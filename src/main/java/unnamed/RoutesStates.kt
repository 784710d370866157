package unnamed

/**
 * How the filterable list's transport-type load ended, as FilterableListEventHandler shows it: the
 * service did not respond (an error dialog, then the screen closes), or there is nothing to filter
 * by (EMPTY, RESET: the filter strip is hidden). Loaded types come as [RoutesLoaded].
 */
enum class RoutesStates {
    NOT_RESPONDING,
    EMPTY,
    RESET
}

/** The transport types the filterable list shows as its filter strip. */
class RoutesLoaded(val items: List<TransportTypeResult>)
