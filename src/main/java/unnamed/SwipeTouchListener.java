/*
 * Routes RecyclerView touch events into a DragTouchHelper that drags or swipes items.
 * onInterceptTouchEvent starts tracking on a down event, can pick up an item whose recover
 * animation is still running, and claims the gesture only once an item is selected. onTouchEvent
 * then moves the selected item, follows pointer changes and ends the selection on up or cancel.
 * Both pass each event they see to the gesture detector and velocity tracker, and share the
 * helper's activePointerId, where -1 means no pointer is tracked.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.ArrayList;

public final class SwipeTouchListener implements ItemTouchListener {
    public final DragTouchHelper host;

    public SwipeTouchListener(DragTouchHelper dragTouchHelper) {
        this.host = dragTouchHelper;
    }

    @Override
    public final void onTouchEvent(MotionEvent motionEvent) {
        DragTouchHelper dragTouchHelper = this.host;
        dragTouchHelper.gestureDetector.handleTouchEvent(motionEvent);
        VelocityTracker velocityTracker = dragTouchHelper.velocityTracker;
        if (velocityTracker != null) {
            velocityTracker.addMovement(motionEvent);
        }
        // Without an active pointer there is nothing to drag or swipe.
        if (dragTouchHelper.activePointerId == -1) {
            return;
        }
        int actionMasked = motionEvent.getActionMasked();
        int findPointerIndex = motionEvent.findPointerIndex(dragTouchHelper.activePointerId);
        // findPointerIndex returns -1 when the tracked pointer is not in this event; the swipe
        // check and the move step are then skipped.
        if (findPointerIndex >= 0) {
            dragTouchHelper.checkSelectForSwipe(actionMasked, findPointerIndex, motionEvent);
        }
        BaseViewHolder baseViewHolder = dragTouchHelper.selected;
        if (baseViewHolder == null) {
            return;
        }
        // Action codes: 1 up, 2 move, 3 cancel, 6 pointer up. Up falls straight through to
        // clearing the selection; cancel first clears the velocity tracker.
        if (actionMasked != 1) {
            if (actionMasked == 2) {
                if (findPointerIndex >= 0) {
                    // On move: update the offsets from the pointer, call moveIfNecessary, run the
                    // scroll runnable at once after removing any pending post of it, then redraw
                    // the list.
                    dragTouchHelper.updateDxDy(dragTouchHelper.selectedFlags, findPointerIndex, motionEvent);
                    dragTouchHelper.moveIfNecessary(baseViewHolder);
                    View view = dragTouchHelper.recyclerView;
                    ScrollRunnable scrollRunnable = dragTouchHelper.scrollRunnable;
                    view.removeCallbacks(scrollRunnable);
                    scrollRunnable.run();
                    dragTouchHelper.recyclerView.invalidate();
                }
                return;
            }
            if (actionMasked != 3) {
                if (actionMasked != 6) {
                    return;
                }
                int actionIndex = motionEvent.getActionIndex();
                // When the lifted pointer is the tracked one, tracking moves to another pointer:
                // if index 0 lifted, the pointer at index 1 takes over, otherwise the one at index
                // 0. Example: pointers A at 0 and B at 1; A lifts, so B becomes active.
                if (motionEvent.getPointerId(actionIndex) == dragTouchHelper.activePointerId) {
                    dragTouchHelper.activePointerId = motionEvent.getPointerId(actionIndex == 0 ? 1 : 0);
                    dragTouchHelper.updateDxDy(dragTouchHelper.selectedFlags, actionIndex, motionEvent);
                }
                return;
            }
            VelocityTracker tracker = dragTouchHelper.velocityTracker;
            if (tracker != null) {
                tracker.clear();
            }
        }
        // Reached on up and cancel: drops the selection and stops tracking.
        dragTouchHelper.select(null, 0);
        dragTouchHelper.activePointerId = -1;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        DragRecoverAnimation recoverAnimation = null;
        DragTouchHelper dragTouchHelper = this.host;
        dragTouchHelper.gestureDetector.handleTouchEvent(motionEvent);
        int actionMasked = motionEvent.getActionMasked();
        boolean intercept = true;
        // Down: remember the pointer and start position, and replace the velocity tracker with a
        // fresh one after recycling the old one.
        if (actionMasked == 0) {
            dragTouchHelper.activePointerId = motionEvent.getPointerId(0);
            dragTouchHelper.initialTouchX = motionEvent.getX();
            dragTouchHelper.initialTouchY = motionEvent.getY();
            VelocityTracker velocityTracker = dragTouchHelper.velocityTracker;
            if (velocityTracker != null) {
                velocityTracker.recycle();
            }
            dragTouchHelper.velocityTracker = VelocityTracker.obtain();
            // With nothing selected, a down on an item whose recover animation is still running
            // picks that item up again; the search runs from the end of the list.
            if (dragTouchHelper.selected == null) {
                ArrayList arrayList = dragTouchHelper.recoverAnimations;
                if (!arrayList.isEmpty()) {
                    View child = dragTouchHelper.findChildView(motionEvent);
                    for (int i = arrayList.size() - 1; i >= 0; i--) {
                        DragRecoverAnimation candidate = (DragRecoverAnimation) arrayList.get(i);
                        if (candidate.holder.itemView == child) {
                            recoverAnimation = candidate;
                            break;
                        }
                    }
                }
                if (recoverAnimation != null) {
                    // The animation's current offset is taken off the start position. Example: a
                    // touch at x 100 with animation x 30 leaves an initial x of 70.
                    dragTouchHelper.initialTouchX -= recoverAnimation.x;
                    dragTouchHelper.initialTouchY -= recoverAnimation.y;
                    BaseViewHolder baseViewHolder = recoverAnimation.holder;
                    dragTouchHelper.endRecoverAnimation(baseViewHolder, true);
                    // The animation is ended first; clearView runs only when the item was still
                    // waiting for cleanup, and the item is then selected again with its earlier
                    // action state.
                    if (dragTouchHelper.pendingCleanup.remove(baseViewHolder.itemView)) {
                        dragTouchHelper.callback.getClass();
                        DragFlags.clearView(baseViewHolder);
                    }
                    dragTouchHelper.select(baseViewHolder, recoverAnimation.actionState);
                    dragTouchHelper.updateDxDy(dragTouchHelper.selectedFlags, 0, motionEvent);
                }
            }
        } else if (actionMasked != 3 && actionMasked != 1) {
            // Any other action, such as move, may start a swipe for the tracked pointer when that
            // pointer is in the event.
            int pointerId = dragTouchHelper.activePointerId;
            if (pointerId != -1) {
                int findPointerIndex = motionEvent.findPointerIndex(pointerId);
                if (findPointerIndex >= 0) {
                    dragTouchHelper.checkSelectForSwipe(actionMasked, findPointerIndex, motionEvent);
                }
            }
        } else {
            // Up or cancel: stop tracking and clear any selection.
            dragTouchHelper.activePointerId = -1;
            dragTouchHelper.select(null, 0);
        }
        VelocityTracker tracker = dragTouchHelper.velocityTracker;
        if (tracker != null) {
            tracker.addMovement(motionEvent);
        }
        // The gesture is intercepted only while an item is selected.
        return dragTouchHelper.selected == null ? false : intercept;
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // A request not to intercept drops any current drag or swipe; a false request is ignored.
        if (!disallowIntercept) {
            return;
        }
        this.host.select(null, 0);
    }
}
