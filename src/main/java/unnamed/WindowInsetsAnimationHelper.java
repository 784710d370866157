/*
 * Static helpers that walk a view tree and act on each view whose callback tag carries an insets
 * animation state. applyWindowInsets stores the insets and records each stateful view's starting
 * screen Y. applyAnimationOffset then shifts those views back by how far they have moved,
 * dispatchProgress forwards progress, and resetTranslationY clears the shift. Except in
 * applyWindowInsets, recursion stops at the first stateful view on a branch, so nested stateful
 * views are reached only through that view's state.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.PathInterpolator;

import androidx.core.R;

import java.util.List;

public final class WindowInsetsAnimationHelper extends InsetsAnimationImpl {
    public static final InsetsLock LOCK = new InsetsLock();
    public static final DecelerateInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();
    public static final PathInterpolator OVERSHOOT_INTERPOLATOR = new PathInterpolator(0.0f, 1.1f, 0.0f, 1.0f);

    protected WindowInsetsAnimationHelper() {
        super(0, null, 0L);
    }

    public static void applyAnimationOffset(View view, CaptureBinding animation) {
        int translationY;
        InsetsAnimationState stateContainer = getInsetsAnimationState(view);
        if (stateContainer != null) {
            int[] location = stateContainer.location;
            stateContainer.view.getLocationOnScreen(location);
            translationY = location[1];
            // Example: startY 800 and a current Y of 500 give offsetY 300, drawing the view at 800
            // again; startY must already have been recorded by applyWindowInsets.
            stateContainer.offsetY = stateContainer.startY - translationY;
            stateContainer.view.setTranslationY(stateContainer.offsetY);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)view;
            translationY = 0;
            while (translationY < group.getChildCount()) {
                applyAnimationOffset(group.getChildAt(translationY), animation);
                translationY++;
            }
        }
    }

    public static void applyWindowInsets(View view, WindowInsets windowInsets, boolean isFirstPass) {
        InsetsAnimationState stateContainer = getInsetsAnimationState(view);
        if (stateContainer != null) {
            stateContainer.lastInsets = windowInsets;
            // Only the topmost stateful view on a branch records startY: isFirstPass becomes true,
            // so its descendants skip the capture while still storing the insets.
            if (!isFirstPass) {
                isFirstPass = true;
                int[] location = stateContainer.location;
                stateContainer.view.getLocationOnScreen(location);
                stateContainer.startY = location[1];
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int i = 0;
            while (i < group.getChildCount()) {
                applyWindowInsets(group.getChildAt(i), windowInsets, isFirstPass);
                ++i;
            }
        }
    }

    public static WindowInsets applyInsetsUnlessIntercepted(View view, WindowInsets insets) {
        // A view with an apply-window-insets listener tag gets the insets back unchanged, and its
        // own onApplyWindowInsets is not called.
        if (view.getTag(R.id.tag_on_apply_window_listener) != null) {
            return insets;
        }
        return view.onApplyWindowInsets(insets);
    }

    public static void dispatchProgress(View view, InsetsCompat runningAnimation, List runningAnimations) {
        InsetsAnimationState stateContainer = getInsetsAnimationState(view);
        if (stateContainer != null) {
            stateContainer.onProgress(runningAnimation, runningAnimations);
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); ++i) {
                dispatchProgress(group.getChildAt(i), runningAnimation, runningAnimations);
            }
        }
    }

    public static InsetsAnimationState getInsetsAnimationState(View view) {
        // A view whose tag is absent or not an InsetsCallbackHolder yields null and is treated as
        // a plain container.
        Object tag = view.getTag(R.id.tag_window_insets_animation_callback);
        if (tag instanceof InsetsCallbackHolder) {
            return ((InsetsCallbackHolder) tag).state;
        }
        return null;
    }

    public static void resetTranslationY(View view) {
        InsetsAnimationState stateContainer = getInsetsAnimationState(view);
        if (stateContainer != null) {
            stateContainer.view.setTranslationY(0.0f);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)view;
            int i = 0;
            while (i < group.getChildCount()) {
                resetTranslationY(group.getChildAt(i));
                ++i;
            }
        }
    }
}
