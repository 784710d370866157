/*
 * When an animation ends, ends the pending view transition on the container held in field a of the
 * e object. If isPop, it then applies the operation's effect a to the view, and it always calls
 * completionSignal.a last.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public final class TransitionEndListener extends AnimatorListenerAdapter {
    public final androidx.fragment.app.e fragment;
    public final View viewToAnimate;
    public final boolean isPop;
    public final fv3 operation;
    public final androidx.fragment.app.c completionSignal;

    public TransitionEndListener(androidx.fragment.app.e fragment, View viewToAnimate, boolean isPop, fv3 operation, androidx.fragment.app.c completionSignal) {
        super();
        this.fragment = fragment;
        this.viewToAnimate = viewToAnimate;
        this.isPop = isPop;
        this.operation = operation;
        this.completionSignal = completionSignal;
    }

    @Override
    public final void onAnimationEnd(Animator anim) {
        wf4.e0(anim, "anim");
        ViewGroup container = this.fragment.a;
        View view = this.viewToAnimate;
        // Releases a view kept drawing by a matching startViewTransition, letting its pending
        // removal from the container finish.
        container.endViewTransition(view);
        boolean pop = isPop;
        fv3 op = operation;
        if (pop) {
            ev3 effect = op.a;
            wf4.d0(view, "viewToAnimate");
            effect.a(view);
        }
        completionSignal.a();
        if (androidx.fragment.app.p.H(2)) {
            Objects.toString(op);
        }
    }
}
