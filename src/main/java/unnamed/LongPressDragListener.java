/*
 * Gesture listener that starts a drag when an item in the helper's RecyclerView is long-pressed.
 * onDown always returns true, claiming every gesture. On a long press it finds the touched child
 * and its view holder, and packs the helper's swipe and drag flags into one value. It then
 * resolves start/end flags against the layout direction. If drag bits remain and the first pointer
 * is the active one, it records the touch point and selects the holder with state 2.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class LongPressDragListener extends GestureDetector.SimpleOnGestureListener {
    public final DragTouchHelper touchHelper;
    /**
     * Setting this to false turns long presses into no-ops without detaching the listener.
     */
    public boolean longPressEnabled = true;

    public LongPressDragListener(DragTouchHelper dragTouchHelper) {
        this.touchHelper = dragTouchHelper;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onDown(MotionEvent motionEvent) {
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final void onLongPress(MotionEvent motionEvent) {
        if (!this.longPressEnabled) {
            return;
        }
        DragTouchHelper dragTouchHelper = this.touchHelper;
        View childView = dragTouchHelper.findChildView(motionEvent);
        if (childView == null) {
            return;
        }
        BaseViewHolder viewHolder = dragTouchHelper.recyclerView.H(childView);
        if (viewHolder != null) {
            RecyclerView recyclerView = dragTouchHelper.recyclerView;
            DragFlags dragFlags = dragTouchHelper.flags;
            int i = dragFlags.swipeFlags;
            int i2 = dragFlags.dragFlags;
            // Packs the flags into three bytes: bits 0–7 hold swipe|drag, bits 8–15 hold swipe and
            // bits 16–23 hold drag. With swipe 0 and drag 3 the value is 0x030003.
            int i3 = ((i | i2) << 0) | (i << 8) | (i2 << 16);
            WeakHashMap weakHashMap = ViewCompatTags.viewMap;
            int layoutDirection = LayoutDirectionHelper.getLayoutDirection(recyclerView);
            // Resolve relative (start/end) direction flags against the layout direction.
            int i4 = i3 & 0x303030;
            if (i4 != 0) {
                int i5 = i3 & (~i4);
                if (layoutDirection == 0) {
                    // Direction 0 shifts the relative bits down by two onto the absolute ones, so
                    // in each byte 0x10 becomes 0x04 and 0x20 becomes 0x08.
                    i3 = (i4 >> 2) | i5;
                } else {
                    // Any other direction shifts by one first; bits that leave the relative mask
                    // stay, and bits still inside it shift two more, so 0x10 becomes 0x08 and 0x20
                    // becomes 0x04, the reverse of direction 0.
                    int i6 = i4 >> 1;
                    i5 |= ~0x303030 & i6;
                    i3 = i5 | ((i6 & 0x303030) >> 2);
                }
            }
            // An empty top byte means no drag direction applies to this holder, so nothing is
            // selected.
            if ((i3 & 0xff0000) == 0) {
                return;
            }
            // Only a long press whose first pointer is the helper's active pointer starts a drag;
            // dx and dy are reset so that movement is measured from this point.
            if (motionEvent.getPointerId(0) == dragTouchHelper.activePointerId) {
                int findPointerIndex = motionEvent.findPointerIndex(dragTouchHelper.activePointerId);
                float x = motionEvent.getX(findPointerIndex);
                float y = motionEvent.getY(findPointerIndex);
                dragTouchHelper.initialTouchX = x;
                dragTouchHelper.initialTouchY = y;
                dragTouchHelper.dy = 0.0f;
                dragTouchHelper.dx = 0.0f;
                dragTouchHelper.flags.getClass();
                dragTouchHelper.select(viewHolder, 2);
            }
        }
    }
}
