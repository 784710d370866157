/*
 * Maps a checked option in the dark-mode dialog to a theme state: dark, light or system.
 */
package unnamed;

import com.evsaro.coreapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeModeListener implements CheckedChangeListener {

    public final DarkModeDialog owner;

    public ThemeModeListener(DarkModeDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onModeChanged(int modeId, boolean isChecked) {
        DarkModeDialog this$0 = owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Unchecked events, and ids that match none of the three options, leave the dialog's state
        // unchanged.
        if (isChecked) {
            if (modeId == R.id.dark) {
                this$0.setSelectedState(DarkModeState.DARK_MODE);
            } else if (modeId == R.id.light) {
                this$0.setSelectedState(DarkModeState.LIGHT_MODE);
            } else if (modeId == R.id.system) {
                this$0.setSelectedState(DarkModeState.SYSTEM_MODE);
            }
        }
    }
}
