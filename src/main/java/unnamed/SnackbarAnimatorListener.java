/*
 * Animator listener for a BaseSnackbar whose behavior depends on variant. At animation start,
 * variant 1 fades the content layout's children and other variants do nothing extra; at animation
 * end, every variant calls onViewHidden with the stored event.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarAnimatorListener extends AnimatorListenerAdapter {
    public final int variant;
    public final BaseSnackbar snackbar;
    /**
     * Passed unchanged to onViewHidden when the animation ends.
     */
    public final int event;

    public SnackbarAnimatorListener(BaseSnackbar snackbar, int event, int variant) {
        this.variant = variant;
        this.snackbar = snackbar;
        this.event = event;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Both cases make the same call, so variant does not change end handling.
        switch (this.variant) {
            case 0:
                this.snackbar.onViewHidden(event);
                break;
            default:
                this.snackbar.onViewHidden(event);
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (this.variant) {
            case 1: {
                // Fade the message and action views out
                BaseSnackbar baseSnackbar = this.snackbar;
                SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) baseSnackbar.contentView;
                snackbarContentLayout.a.setAlpha(1.0f);
                // Both fades take the snackbar's animationDuration, interpolator c and no start
                // delay, so they begin at once.
                long duration = baseSnackbar.animationDuration;
                snackbarContentLayout.a.animate().alpha(0.0f).setDuration(duration).setInterpolator(snackbarContentLayout.c).setStartDelay(0L).start();
                // b is faded only when its visibility is 0, which is View.VISIBLE; otherwise it is
                // left untouched.
                if (snackbarContentLayout.b.getVisibility() == 0) {
                    snackbarContentLayout.b.setAlpha(1.0f);
                    snackbarContentLayout.b.animate().alpha(0.0f).setDuration(duration).setInterpolator(snackbarContentLayout.c).setStartDelay(0L).start();
                }
                break;
            }
            default:
                super.onAnimationStart(animation);
                break;
        }
    }
}
