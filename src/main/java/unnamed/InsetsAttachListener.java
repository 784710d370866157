/*
 * Once the view attaches to a window, removes itself so it fires only once, then requests insets
 * for the view.
 */
package unnamed;

import android.view.View;

public final class InsetsAttachListener implements View.OnAttachStateChangeListener {

    @Override
    public final void onViewAttachedToWindow(View v) {
        v.removeOnAttachStateChangeListener(this);
        ViewInsetsHelper.requestApplyInsets(v);
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
    }
}
