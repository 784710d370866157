/*
 * Handles a change of selected index by storing it under the "map_type" key in the map preferences
 * of the activity's view model. Once that value is written, it has the SettingsActivity refresh
 * its map type label.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.evsaro.baseapp.ui.common.settings.SettingsActivity;

public final class MapTypeListener implements IntCallback {
    public final SettingsActivity activity;

    public MapTypeListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onIndexChanged(int i) {
        SettingsActivity settingsActivity = this.activity;
        Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
        settingsActivity.getViewModel().getMapPreferencesActions().prefs.putInt("map_type", i);
        settingsActivity.updateMapTypeLabel();
    }
}
