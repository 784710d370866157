/*
 * Listener for one holder's view property animation inside DefaultItemAnimator. On cancel it
 * zeroes the translation on each axis whose reset value is nonzero. On end it detaches itself,
 * passes the holder to c, removes the holder from p and then calls i. Start does no work.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewHolderAnimatorListener extends AnimatorListenerAdapter {

    public final int resetX;
    public final int resetY;
    public final BaseViewHolder holder;
    public final View veiw;
    public final DefaultItemAnimator adapter;
    public final ViewPropertyAnimator animator;

    public ViewHolderAnimatorListener(DefaultItemAnimator defaultItemAnimator, BaseViewHolder baseViewHolder, int i, View view, int i2, ViewPropertyAnimator viewPropertyAnimator) {
        this.adapter = defaultItemAnimator;
        this.holder = baseViewHolder;
        this.resetX = i;
        this.resetY = i2;
        this.veiw = view;
        this.animator = viewPropertyAnimator;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // resetX and resetY act as flags: only a nonzero value resets that axis, so resetX 0
        // leaves translationX as the cancelled animation left it.
        if (this.resetX != 0) {
            this.veiw.setTranslationX(0.0f);
        }
        if (this.resetY != 0) {
            this.veiw.setTranslationY(0.0f);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // ViewPropertyAnimator keeps its listener for later animations on the same view, so
        // clearing it here stops this listener from firing again.
        this.animator.setListener(null);
        DefaultItemAnimator defaultItemAnimator = this.adapter;
        BaseViewHolder baseViewHolder = this.holder;
        defaultItemAnimator.c(baseViewHolder);
        // The holder is removed from p after c has been called with it and before i runs.
        defaultItemAnimator.p.remove(baseViewHolder);
        defaultItemAnimator.i();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.adapter.getClass();
    }
}
