package unnamed

/** The map settings the map screens apply and the settings screen changes. */
interface MapPreferencesActions {

    /** The map types the settings screen offers. */
    enum class MapType {
        NORMAL,
        SATELLITE,
        HYBRID
    }

    /** The chosen map type as a GoogleMap.MAP_TYPE_* value. */
    fun getMapType(): Int

    fun setMapType(mapType: Int)

    fun isTrafficEnabled(): Boolean

    fun getMinZoomPreference(): Float
}
