package unnamed

/**
 * The cities the app serves, by city code (the selected city is BaseApplication.selectedCityId),
 * with the point the station and dealer maps centre on.
 */
enum class CityLocation(val id: Int, val latitude: Double, val longitude: Double) {
    /** The city configured in R.string.city_code. */
    DEFAULT_CITY(10, 39.9208, 32.8541)
}
