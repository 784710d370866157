/*
 * Margin layout params whose width and height are both WRAP_CONTENT (-2).
 */
package unnamed;

import android.view.ViewGroup;

public final class WrapContentLayoutParams extends ViewGroup.MarginLayoutParams {
    public WrapContentLayoutParams() {
        super(-2, -2);
    }
}
