/*
 * Bridges Animator callbacks to a kt0 owner, which creates one instance per phase. The matching
 * callback walks the owner's f list of oc listeners unless that list is null or the owner's g flag
 * is set. Other phases only call through to AnimatorListenerAdapter.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

/** Kind 0 forwards the animation start, kind 1 the animation end, to the owner's registered callbacks. */
public final class jt0 extends AnimatorListenerAdapter {
    public final int a;
    public final kt0 b;

    public jt0(kt0 kt, int i) {
        super();
        a = i;
        b = kt;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (a) {
            case 1: {
                super.onAnimationEnd(animator);
                kt0 owner = this.b;
                // On end, kt0.a(owner) runs before any listener is told.
                kt0.a(owner);
                ArrayList callbacks = owner.f;
                if (callbacks != null && !owner.g) {
                    // Listeners receive the owner in list order.
                    for (oc callback : (ArrayList<oc>) callbacks) {
                        callback.a(owner);
                    }
                }
                return;
            }
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (a) {
            case 0: {
                super.onAnimationStart(animator);
                kt0 owner = this.b;
                ArrayList callbacks = owner.f;
                if (callbacks != null && !owner.g) {
                    for (oc callback : (ArrayList<oc>) callbacks) {
                        callback.b(owner);
                    }
                }
                return;
            }
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
