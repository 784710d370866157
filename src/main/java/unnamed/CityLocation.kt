package unnamed

/**
 * The cities the station and dealer maps centre on, by city code (matched against
 * BaseApplication.selectedCityId), with the point to centre on. Nothing in the recovered code or
 * resources gives any city's coordinates, so no city is listed: the maps keep their default camera
 * position, as they do for a city that has no entry.
 */
enum class CityLocation(val id: Int, val latitude: Double, val longitude: Double)
