/*
 * Tracks an animation for one of two targets, picked by the constructor used. Mode 0 follows a
 * ToggleView's animator and settles the toggle's state when a run finishes. Mode 1 puts a plain
 * View on a hardware layer for the run and restores alpha and layer afterwards. The layerEnabled
 * flag has a different meaning in each mode.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

public final class AnimationStateListener extends AnimatorListenerAdapter {

    public final int mode;

    public final Object target;

    /**
     * In mode 0 this is set on cancel so that the end callback which follows is skipped. In mode 1
     * it is set only when onAnimationStart added the layer, so onAnimationEnd removes only a layer
     * it added itself.
     */
    public boolean layerEnabled;

    public AnimationStateListener(ToggleView toggle) {
        super();
        this.mode = 0;
        this.layerEnabled = false;
        this.target = toggle;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.mode) {
            case 0:
                this.layerEnabled = true;
                break;
            default:
                super.onAnimationCancel(animator);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                // A cancelled run still reaches onAnimationEnd. The flag is cleared here so the
                // next run starts fresh, and the toggle state is left untouched.
                if (this.layerEnabled) {
                    this.layerEnabled = false;
                } else {
                    ToggleView toggle = (ToggleView) this.target;
                    ValueAnimator valueAnimator = toggle.animator;
                    Object animatedValue = valueAnimator.getAnimatedValue();
                    // The animator must produce Float values. An end value of exactly 0.0 returns
                    // the toggle to state 0. Any other end value sets state 2 and only redraws.
                    if (((Float) animatedValue).floatValue() == 0.0f) {
                        toggle.state = 0;
                        toggle.updateState(0);
                    } else {
                        toggle.state = 2;
                        toggle.view.invalidate();
                    }
                }
                break;
            default:
                View view = (View) this.target;
                // Alpha is reset to fully opaque on both a normal end and a cancel, since a cancel
                // is followed by this callback.
                AnimationUtils2.INSTANCE.setAlpha(view, 1.0f);
                if (this.layerEnabled) {
                    view.setLayerType(0, null);
                }
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 1:
                View view = (View) this.target;
                if (ViewCompat.isAttachedToWindow(view)) {
                    // A layer is added only to an attached view that has none (0 is
                    // LAYER_TYPE_NONE, 2 is LAYER_TYPE_HARDWARE), so an existing layer choice is
                    // never overwritten.
                    if (view.getLayerType() == 0) {
                        this.layerEnabled = true;
                        view.setLayerType(2, null);
                    }
                }
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }

    public AnimationStateListener(View view) {
        super();
        this.mode = 1;
        this.layerEnabled = false;
        this.target = view;
    }
}
