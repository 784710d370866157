/*
 * Runs one of three snackbar tasks chosen by the type given at construction. Type 0 raises the
 * bottom margin so the view clears the maximum bottom inset, type 1 dismisses the snackbar, and
 * any other type plays the show animation. All three act on the same BaseSnackbar and read its
 * view, context, insets, interpolators and durations. The inset and show branches do nothing when
 * the snackbar has no view.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class InsetAndHideRunnable
implements Runnable {
    public final int type;
    public final BaseSnackbar client;

    public InsetAndHideRunnable(BaseSnackbar baseSnackbar, int n) {
        this.type = n;
        this.client = baseSnackbar;
    }

    @Override
    public final void run() {
        int type = this.type;
        BaseSnackbar client = this.client;
        switch (type) {
            case 0:
                if (client.view != null) {
                    Context context = client.context;
                    if (context != null) {
                        int windowHeight = DisplayUtils.getWindowBounds(context).height();
                        int[] location = new int[2];
                        View view = client.view;
                        view.getLocationOnScreen(location);
                        int top = location[1];
                        // Gap between the view's bottom edge and the window's bottom; the current
                        // translation is added back so an in-progress slide does not count.
                        // Example: a window 2000 high, top 1800, height 150 and translation 0 give
                        // a gap of 50.
                        int bottomGap = windowHeight - (view.getHeight() + top) + (int) view.getTranslationY();
                        int maxBottomInset = client.maxBottomInset;
                        // When the gap already reaches the maximum inset, the margin is left alone
                        // and only the inset value is recorded.
                        if (bottomGap >= maxBottomInset) {
                            client.bottomInset = maxBottomInset;
                        } else {
                            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                            if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                                Log.w(BaseSnackbar.TAG,
                                        "Unable to apply gesture inset because layout params are not MarginLayoutParams");
                            } else {
                                int bottomInset = client.bottomInset = client.maxBottomInset;
                                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                                // Raises the margin by the shortfall. With a maximum inset of 80
                                // and a gap of 50, an existing margin of 16 becomes 46.
                                params.bottomMargin = bottomInset - bottomGap + params.bottomMargin;
                                view.requestLayout();
                            }
                        }
                    }
                }
                return;
            case 1:
                client.dismiss(3);
                return;
            default:
                {
                    View view = client.view;
                    if (view != null) {
                        ViewParent parent = view.getParent();
                        SnackbarLayout layout = client.view;
                        if (parent != null) {
                            // 0 is View.VISIBLE; the view is made visible only while it has a
                            // parent.
                            layout.setVisibility(0);
                        }
                        // Animation mode 1 fades the view in and scales it up together; any other
                        // mode slides it up from below.
                        if (layout.getAnimationMode() == 1) {
                            ValueAnimator fadeAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
                            fadeAnimator.setInterpolator(client.fadeInterpolator);
                            fadeAnimator.addUpdateListener(new SnackbarUpdateListener(client, 0));
                            // The scale grows from 80% to full size; the set's duration applies to
                            // both the fade and the scale.
                            ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8F, 1.0F);
                            scaleAnimator.setInterpolator(client.scaleInterpolator);
                            scaleAnimator.addUpdateListener(new SnackbarUpdateListener(client, 1));
                            AnimatorSet animatorSet = new AnimatorSet();
                            animatorSet.playTogether(fadeAnimator, scaleAnimator);
                            animatorSet.setDuration(client.fadeDuration);
                            animatorSet.addListener(new SnackbarAnimatorListener(client, 1));
                            animatorSet.start();
                        } else {
                            // The view starts offset by its height plus its bottom margin, so it
                            // begins fully below its resting place. For example, height 120 with
                            // margin 16 starts 136 pixels down and animates to 0.
                            int height = layout.getHeight();
                            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
                            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                                height += ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
                            }
                            layout.setTranslationY(height);
                            ValueAnimator animator = new ValueAnimator();
                            animator.setIntValues(height, 0);
                            animator.setInterpolator(client.slideInterpolator);
                            animator.setDuration(client.slideDuration);
                            animator.addListener(new SnackbarAnimatorListener(client, 0));
                            animator.addUpdateListener(new TranslationYUpdateListener(client, height));
                            animator.start();
                        }
                    }
                    return;
                }
        }
    }
}
