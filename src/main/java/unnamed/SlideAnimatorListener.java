/*
 * Update listener that sets a snackbar view's vertical translation to each value the animator
 * emits.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class SlideAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BaseSnackbar snackbar;

    public SlideAnimatorListener(BaseSnackbar baseSnackbar) {
        this.snackbar = baseSnackbar;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must emit Integer values; a float animator would fail this cast.
        int intValue = ((Integer) animator.getAnimatedValue()).intValue();
        SnackbarState snackbarState = BaseSnackbar.sharedState;
        this.snackbar.view.setTranslationY(intValue);
    }
}
