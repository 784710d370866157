package unnamed

/**
 * The map settings, kept in the app's preference file under "map_type" (the key that
 * [CityCodeStore.getMapType] reads too).
 */
class AppImageLoader(@JvmField val prefs: PreferenceStore) : MapPreferencesActions {

    /** GoogleMap.MAP_TYPE_NORMAL (1) until the user picks another type. */
    override fun getMapType(): Int = prefs.getInt("map_type", 1)

    override fun setMapType(mapType: Int) {
        prefs.putInt("map_type", mapType)
    }

    /** No traffic setting is stored; the map keeps its default (off). */
    override fun isTrafficEnabled(): Boolean = false

    /** No zoom limit is stored; the map keeps its own minimum zoom. */
    override fun getMinZoomPreference(): Float = 2.0f
}
