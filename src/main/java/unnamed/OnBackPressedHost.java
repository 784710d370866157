/*
 * Lifecycle host that also exposes an OnBackPressedDispatcher for handling back presses.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;

public interface OnBackPressedHost extends LifecycleHost {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
