package unnamed;

/**
 * App settings kept in "encrypt_app_preferences": the selected city ("city_code", 99 until the
 * app sets it from its resources), the theme ("is_dark_mode_active": DARK, LIGHT or anything
 * else for the system's), the server's remote top-up switch, whether a start popup is active,
 * the language ("key_language") and the map type ("map_type").
 */
public final class CityCodeStore implements ApplicationPreferences {

    public static final int PLACEHOLDER_CITY_CODE = 99;

    public final PreferenceStore preferences;

    public CityCodeStore(PreferenceStore preferences) {
        this.preferences = preferences;
    }

    /** The store itself, for values kept under their own keys (the splash image URL). */
    public PreferenceStore getStorage() {
        return preferences;
    }

    @Override
    public int getCityCode() {
        return preferences.getInt("city_code", PLACEHOLDER_CITY_CODE);
    }

    public void setCityCode(int cityCode) {
        preferences.putInt("city_code", cityCode);
    }

    @Override
    public int getCityId() {
        return getCityCode();
    }

    @Override
    public int getMapType() {
        // GoogleMap.MAP_TYPE_NORMAL until the user picks another one.
        return preferences.getInt("map_type", 1);
    }

    public String isDarkModeActive() {
        return preferences.getString("is_dark_mode_active", "SYSTEM");
    }

    public void saveRemoteTopUp(Boolean remoteTopUp) {
        if (remoteTopUp == null) {
            preferences.remove("remote_top_up");
        } else {
            preferences.putBoolean("remote_top_up", remoteTopUp);
        }
    }

    public void popupActive(boolean active) {
        preferences.putBoolean("popup_active", active);
    }

    /** The stored language name, "English" when none was chosen. */
    public String getLanguage() {
        return preferences.getString("key_language", "English");
    }

    @Override
    public String getSplashImage() {
        return preferences.getString("splash_image_url", null);
    }

    @Override
    public String getUserToken() {
        return preferences.getString("access_token_token");
    }

    /** Stores the theme choice as isDarkModeActive reads it: DARK, LIGHT or SYSTEM. */
    public void setDarkMode(DarkModeState state) {
        String value = state == DarkModeState.DARK_MODE ? "DARK" : state == DarkModeState.LIGHT_MODE ? "LIGHT" : "SYSTEM";
        preferences.putString("is_dark_mode_active", value);
    }
}
