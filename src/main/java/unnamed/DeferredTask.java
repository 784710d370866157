/*
 * Runnable with two modes chosen by the constructor. Type 0 delivers one lifecycle event to a
 * registry at most once. Type 1 drives a swipe-dismiss settle animation frame by frame and reports
 * the dismiss when it ends. The fields first, second and flag mean different things in each mode.
 */
package unnamed;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

public final class DeferredTask
implements Runnable {
    public final int type;
    public final Object second;
    public final Object first;
    /**
     * In type 0 this is set after dispatch; in type 1 it says whether the settled view should be
     * reported as dismissed.
     */
    public boolean flag;

    public DeferredTask(LifecycleStateRegistry lifecycleRegistry, LifecycleEventKind lifecycleEvent) {
        this.type = 0;
        RuntimeChecks.checkParameterNotNull(lifecycleRegistry, "registry");
        RuntimeChecks.checkParameterNotNull(lifecycleEvent, "event");
        this.first = lifecycleRegistry;
        this.second = lifecycleEvent;
    }

    @Override
    public final void run() {
        switch (this.type) {
            default: {
                // the event is dispatched only once
                if (this.flag) {
                    return;
                }
                LifecycleStateRegistry lifecycleRegistry = (LifecycleStateRegistry)this.first;
                lifecycleRegistry.handleLifecycleEvent((LifecycleEventKind)this.second);
                this.flag = true;
                return;
            }
            case 1: 
        }
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior)this.second;
        DragHelper dragHelper = swipeDismissBehavior.viewDragHelper;
        // While the drag helper is still settling, the task reposts itself for the next animation
        // frame, so it keeps running until settling stops.
        if (dragHelper != null && dragHelper.continueSettling()) {
            View view = (View)this.first;
            WeakHashMap animatorMap = ViewCompatTags.animatorMap;
            ViewAnimationCompat.postOnAnimation(view, this);
            return;
        }
        // Only after settling ends, and only for a dismiss with a listener set, is onDismiss
        // called.
        if (!this.flag) return;
        DismissListener dismissListener = swipeDismissBehavior.listener;
        if (dismissListener == null) return;
        dismissListener.onDismiss((View)this.first);
    }

    public DeferredTask(SwipeDismissBehavior swipeDismissBehavior, View view, boolean dismiss) {
        this.type = 1;
        this.second = swipeDismissBehavior;
        this.first = view;
        this.flag = dismiss;
    }
}
