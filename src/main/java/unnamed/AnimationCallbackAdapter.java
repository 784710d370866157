/*
 * Adapts the platform drawable animation callback to one of two behaviours chosen by variant.
 * Variant 0 forwards start and end events to an AnimationListener held in target. Any other
 * variant treats target as an AnimatedVectorDrawable and restarts it each time it ends.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;

public final class AnimationCallbackAdapter extends Animatable2.AnimationCallback {
    public final int variant;
    /**
     * Its type must match variant, since each branch casts it and a mismatch throws
     * ClassCastException.
     */
    public final Object target;

    public AnimationCallbackAdapter(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        switch (this.variant) {
            case 0:
                ((AnimationListener) this.target).onAnimationEnd(drawable);
                return;
            default:
                // Restarts the drawable so the animation loops
                ((AnimatedVectorDrawable) this.target).start();
                return;
        }
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        switch (this.variant) {
            case 0:
                ((AnimationListener) this.target).onAnimationStart(drawable);
                return;
            default:
                super.onAnimationStart(drawable);
                return;
        }
    }
}
