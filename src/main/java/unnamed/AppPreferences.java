/*
 * Reads two settings through the supplied PreferenceStore: the city code as an int, with 99 passed
 * as its default, and the splash image URL string, with null passed as its default.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AppPreferences implements AppPreferences2 {

    public final PreferenceStore preferencesHelper;

    public AppPreferences(final PreferenceStore preferencesHelper) {
        super();
        Intrinsics.checkNotNullParameter(preferencesHelper, "preferencesHelper");
        this.preferencesHelper = preferencesHelper;
    }

    public final int getCityCode() {
        return this.preferencesHelper.getPreferences().getInt("city_code", 99);
    }

    public final String getSplashImage() {
        return this.preferencesHelper.getString("splash_image_url", null);
    }
}
