/*
 * Mutable holder for start and end values, their view groups and two flags, with no logic.
 */
package unnamed;

import android.view.ViewGroup;

public final class ItemLayoutState {
    public boolean changed;
    public boolean enabled;
    public int end;
    public ViewGroup endView;
    public int start;
    public ViewGroup startView;
}
