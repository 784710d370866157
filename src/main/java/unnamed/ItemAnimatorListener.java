/*
 * Listens to one item view's ViewPropertyAnimator for a ListItemAnimator and reports that item's
 * animation as finished when it ends. The two constructors differ only in the order of the View
 * and animator arguments, and that order picks kind 0 or kind 1. On end, both kinds detach from
 * the animator, dispatch the finish, drop the holder from a pending list and ask the owner to
 * check whether all work is done. Kind 0 also restores full alpha on end and uses pendingRemoves;
 * kind 1 restores alpha only on cancel and uses pendingAdds.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ItemAnimatorListener extends AnimatorListenerAdapter {
    public final ViewPropertyAnimator animator;
    public final ItemViewHolder holder;
    public final int kind;
    public final ListItemAnimator owner;
    public final View view;

    public ItemAnimatorListener(ListItemAnimator listItemAnimator, ItemViewHolder itemViewHolder, ViewPropertyAnimator viewPropertyAnimator, View view) {
        // View before animator in the argument list selects kind 0.
        this.kind = 0;
        this.owner = listItemAnimator;
        this.holder = itemViewHolder;
        this.animator = viewPropertyAnimator;
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // A cancelled Animator also gets onAnimationEnd, so kind 1 only resets alpha here and
        // leaves the finish steps to the end callback.
        switch (this.kind) {
            case 1:
                this.view.setAlpha(1.0f);
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        ItemViewHolder itemViewHolder = this.holder;
        ListItemAnimator listItemAnimator = this.owner;
        ViewPropertyAnimator viewPropertyAnimator = this.animator;
        switch (this.kind) {
            case 0:
                // Clearing the listener first stops later animations on the same view's animator
                // from calling back into this item.
                viewPropertyAnimator.setListener(null);
                this.view.setAlpha(1.0f);
                listItemAnimator.dispatchAnimationFinished(itemViewHolder);
                // The holder leaves pendingRemoves before finishIfDone runs, so that check no
                // longer counts it.
                listItemAnimator.pendingRemoves.remove(itemViewHolder);
                listItemAnimator.finishIfDone();
                return;
            default:
                viewPropertyAnimator.setListener(null);
                listItemAnimator.dispatchAnimationFinished(itemViewHolder);
                listItemAnimator.pendingAdds.remove(itemViewHolder);
                listItemAnimator.finishIfDone();
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        int i = this.kind;
        ListItemAnimator listItemAnimator = this.owner;
        switch (i) {
            case 0:
                listItemAnimator.getClass();
                return;
            default:
                listItemAnimator.getClass();
                return;
        }
    }

    public ItemAnimatorListener(ListItemAnimator listItemAnimator, ItemViewHolder itemViewHolder, View view, ViewPropertyAnimator viewPropertyAnimator) {
        // Animator before View in the argument list selects kind 1.
        this.kind = 1;
        this.owner = listItemAnimator;
        this.holder = itemViewHolder;
        this.view = view;
        this.animator = viewPropertyAnimator;
    }
}
