/*
 * Builds platform Insets from four edge values by passing them to Insets.of.
 */
package unnamed;

import android.graphics.Insets;

public abstract class InsetsCompat {
    public static Insets of(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }
}
