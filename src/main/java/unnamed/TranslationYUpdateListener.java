package unnamed;

import android.animation.ValueAnimator;

public final class TranslationYUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BaseSnackbar this$0;

    public TranslationYUpdateListener(BaseSnackbar baseSnackbar, int i) {
        this.this$0 = baseSnackbar;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values. A float animator would fail this cast.
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        EasingInterpolator interpolator = BaseSnackbar.translationInterpolator;
        // Sets the snackbar view's translationY to the current animated value.
        this.this$0.view.setTranslationY(intValue);
    }
}
