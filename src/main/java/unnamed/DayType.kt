package unnamed

/**
 * The day type of a route schedule, sent as RouteScheduleRequest's "DayType"; [value] is the
 * position of its tab on the departure-times screen (weekdays, Saturday, Sunday).
 */
enum class DayType(val value: Int) {
    WEEKDAY(0),
    SATURDAY(1),
    SUNDAY(2)
}
