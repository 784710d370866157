/*
 * Base callback for a view's slide progress and state changes; onAttached has an empty default, so
 * overriding it is optional.
 */
package unnamed;

import android.view.View;

public abstract class ViewTransitionCallback {
    public void onAttached(View view) {
    }

    public abstract void onSlide(View view, float f);

    public abstract void onStateChanged(int i, View view);
}
