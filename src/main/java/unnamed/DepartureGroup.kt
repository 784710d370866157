package unnamed

/**
 * The departures of one hour of a route's schedule: [hour] and the departure times in it as the
 * server sends them ("08:30:00"), in the order they came.
 */
class DepartureGroup(val hour: Int) {
    val times: ArrayList<String> = ArrayList()
}
