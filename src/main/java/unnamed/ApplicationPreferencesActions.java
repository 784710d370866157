package unnamed;

/** App settings the screens read: the selected city and the map type. */
public interface ApplicationPreferencesActions extends AppPreferences2 {
    /** The selected city; the city id is the city code. */
    int getCityId();

    /** The map type chosen in the settings (GoogleMap.MAP_TYPE_*). */
    int getMapType();
}
