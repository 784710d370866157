package unnamed

/**
 * A trip planner end point (the user's location, a picked map point, a station or POI): built as
 * StationsAndPoiCenterResult(id, name, latitude, longitude).
 */
typealias PlannerLocation = StationsAndPoiCenterResult

/** Which end point of the trip the next picked location fills. */
enum class LocationTarget { FROM, TO }

/** What the trip planner keeps for the whole process; the screen loads it once, while it is null. */
object PlannerCache {
    var data: Any? = null
}
