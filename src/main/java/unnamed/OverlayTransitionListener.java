/*
 * Keeps a view shown in a ViewGroup's overlay in step with a visibility transition. Pausing takes
 * the view out of the overlay, and resuming puts it back if it has no parent. Ending removes it,
 * clears the saved-overlay tag on the save view and unregisters this listener. When a resume finds
 * the view already has a parent, the running transition is cancelled instead.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import androidx.transition.R$id;

import java.util.ArrayList;

public final class OverlayTransitionListener extends TransitionListenerBase {
    public final View saveView;
    public final View overlayView;
    public final VisibilityTransition transition;
    public final ViewGroup group;

    public OverlayTransitionListener(VisibilityTransition visibilityTransition, ViewGroup viewGroup, View view, View view2) {
        this.transition = visibilityTransition;
        this.group = viewGroup;
        this.overlayView = view;
        this.saveView = view2;
    }

    @Override
    public final void onTransitionPause() {
        ((ViewGroupOverlay) new CompatHelper(this.group).overlay).remove(this.overlayView);
    }

    @Override
    public final void onTransitionResume() {
        if (this.overlayView.getParent() == null) {
            ((ViewGroupOverlay) new CompatHelper(this.group).overlay).add(this.overlayView);
            return;
        }
        // Cancel the running transition: stop its animators, then notify its listeners.
        BaseTransition running = this.transition;
        ArrayList animators = running.currentAnimators;
        int size = animators.size();
        // Animators are cancelled from last to first, index size-1 down to 0.
        while (--size >= 0) {
            ((Animator) animators.get(size)).cancel();
        }
        ArrayList listeners = running.listeners;
        if (listeners != null && listeners.size() > 0) {
            // Listeners are notified from a copy, so a listener that removes itself in onCancel
            // does not disturb the loop.
            ArrayList copy = (ArrayList) running.listeners.clone();
            int count = copy.size();
            for (int i = 0; i < count; i++) {
                ((TransitionObserver) copy.get(i)).onCancel();
            }
        }
    }

    @Override
    public final void onTransitionEnd(BaseTransition ended) {
        this.saveView.setTag(R$id.save_overlay_view, null);
        ((ViewGroupOverlay) new CompatHelper(this.group).overlay).remove(this.overlayView);
        ended.removeListener(this);
    }
}
