/*
 * Decoration that always reports that it needs invalidation, and redraws the view only when a
 * shape is set and its bounds are non-empty.
 */
package unnamed;

import android.view.View;

public final class InvalidatingDecoration extends InvalidatingDecorationBase {
    @Override
    public final void invalidateView(View view) {
        if (shape != null) {
            if (!bounds.isEmpty()) {
                view.invalidate();
            }
        }
    }

    @Override
    public final boolean requiresInvalidation() {
        return true;
    }
}
