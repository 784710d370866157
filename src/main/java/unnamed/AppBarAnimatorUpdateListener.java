/*
 * Drives app bar visuals from a ValueAnimator, and the kind chosen at construction picks what each
 * animation frame updates. Kind 0 reads the animated Float, truncates it to an int alpha and
 * applies it to the ShapeBackgroundDrawable passed as argument. Kind 1 applies the animated Float
 * as elevation to that drawable, and also to the app bar's B drawable when it is a
 * ShapeBackgroundDrawable. Any other kind forwards the frame to an AnimationUpdateListener target,
 * passing it the argument as a View. Target and argument must match the casts of the chosen kind,
 * or the update throws ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Iterator;

public final class AppBarAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Selects the branch in onAnimationUpdate: 0 for alpha, 1 for elevation, and any other value
     * for delegation.
     */
    public final int kind;

    public final Object target;

    public final Object argument;

    public AppBarAnimatorUpdateListener(int i, Object target, Object argument) {
        this.kind = i;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int kind = this.kind;
        float floatValue;
        ShapeBackgroundDrawable materialShapeDrawable;
        switch (kind) {
            case 0: {
                floatValue = (Float) animation.getAnimatedValue();
                materialShapeDrawable = (ShapeBackgroundDrawable) this.argument;
                // The narrowing cast truncates toward zero, so an animated value of 127.9 becomes
                // alpha 127.
                int alpha = (int) floatValue;
                materialShapeDrawable.setAlpha(alpha);
                Iterator it = ((AppBarLayout) this.target).x.iterator();
                while (it.hasNext()) {
                    CommonUtils.checkNotCast(it.next());
                    ColorStateList fillColor = materialShapeDrawable.state.fillColor;
                    if (fillColor != null) {
                        fillColor.withAlpha(alpha).getDefaultColor();
                        throw null;
                    }
                }
                return;
            }
            case 1: {
                floatValue = (Float) animation.getAnimatedValue();
                materialShapeDrawable = (ShapeBackgroundDrawable) this.argument;
                materialShapeDrawable.setElevation(floatValue);
                Drawable drawable = ((AppBarLayout) this.target).B;
                if ((drawable instanceof ShapeBackgroundDrawable)) {
                    ((ShapeBackgroundDrawable) drawable).setElevation(floatValue);
                }
                Iterator it2 = ((AppBarLayout) this.target).x.iterator();
                if (it2.hasNext()) {
                    CommonUtils.checkNotCast(it2.next());
                    throw null;
                }
                return;
            }
            default:
                ((AnimationUpdateListener) this.target).onAnimationUpdate((View) this.argument);
                return;
        }
    }
}
