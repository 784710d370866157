/*
 * Window-insets listener that wraps incoming insets, passes them to a handler and returns the
 * handler's result unwrapped.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class InsetsApplier implements View.OnApplyWindowInsetsListener {

    public final View view;
    public final InsetsHandler listener;
    public InsetsWrapper lastInsets;

    public InsetsApplier(View view, InsetsHandler listener) {
        this.view = view;
        this.listener = listener;
        this.lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        InsetsWrapper wrapped = InsetsWrapper.wrap(v, insets);
        int i = Build.VERSION.SDK_INT;
        InsetsHandler handler = this.listener;
        // Below API 30 the raw insets are stored against the view, and insets equal to the
        // previous ones go straight to the handler without updating lastInsets or requesting
        // another apply pass.
        if (i < 30) {
            InsetsStore.store(insets, this.view);
            if (wrapped.equals(this.lastInsets)) {
                return handler.onApplyWindowInsets(v, wrapped).unwrap();
            }
        }
        this.lastInsets = wrapped;
        InsetsWrapper onApplyWindowInsets = handler.onApplyWindowInsets(v, wrapped);
        if (i >= 30) {
            return onApplyWindowInsets.unwrap();
        }
        // Below API 30, new insets also trigger requestApplyInsets on the view after the handler
        // has run.
        WeakHashMap weakHashMap = ViewInsetsRegistry.registry;
        InsetsDispatcher.requestApplyInsets(v);
        return onApplyWindowInsets.unwrap();
    }
}
