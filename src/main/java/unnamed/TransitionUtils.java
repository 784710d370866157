package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Utility methods for transitions.
 */
public final class TransitionUtils {

    /**
     * Shared params with MATCH_PARENT in both dimensions and zero margins. Being static and
     * mutable, any change affects every user.
     */
    public static final ViewGroup.MarginLayoutParams EMPTY_MARGINS = new ViewGroup.MarginLayoutParams(-1, -1);

    static {
        EMPTY_MARGINS.setMargins(0, 0, 0, 0);
    }

    /**
     * The manager argument is ignored.
     */
    public TransitionUtils(LinearLayoutManager manager) {}

    /**
     * Returns {@code true} if the view or any of its descendants has a layout transition that is changing layout.
     */
    public static boolean hasRunningTransition(final View view) {
        if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            final LayoutTransition transition = group.getLayoutTransition();
            if (transition != null && transition.isChangingLayout()) {
                return true;
            }
            for (int i = 0, count = group.getChildCount(); i < count; i++) {
                if (hasRunningTransition(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

}
