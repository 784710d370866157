package unnamed

/**
 * The kind of a row in the smart-station list: the remaining-times header, a remaining-time row,
 * the empty remaining-times row, the station-routes header, or a station-route row.
 */
enum class BusLineType {
    HEADER_REMAINING_TIME,
    DATA_REMAINING_TIME,
    EMPTY_REMAINING_TIME,
    HEADER_STATION_ROUTES,
    DATA_STATION_ROUTES
}
