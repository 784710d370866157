/*
 * Holds view references for one panel: a frame root, an image icon, a button and a toggle group.
 * The constructor assigns all four once, and none can be reassigned afterwards.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ButtonPanelViews {
    public final FrameLayout root;
    public final AppCompatImageView icon;
    public final MaterialButton button;
    public final MaterialButtonToggleGroup toggleGroup;

    public ButtonPanelViews(FrameLayout root, AppCompatImageView icon, MaterialButton button, MaterialButtonToggleGroup toggleGroup) {
        this.root = root;
        this.icon = icon;
        this.button = button;
        this.toggleGroup = toggleGroup;
    }

}
