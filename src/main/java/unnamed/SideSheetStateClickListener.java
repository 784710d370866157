/*
 * Accessibility action that passes the stored state to the side sheet behaviour's x method and
 * always reports the action as handled.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetStateClickListener implements AccessibilityCommand {
    public final SideSheetBehavior sheet;
    public final int state;

    public SideSheetStateClickListener(SideSheetBehavior sideSheetBehavior, int state) {
        this.sheet = sideSheetBehavior;
        this.state = state;
    }

    @Override
    public final boolean perform(View view) {
        int behaviorState = SideSheetBehavior.D;
        this.sheet.x(this.state);
        return true;
    }
}
