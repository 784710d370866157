/*
 * Layout-change listener whose behaviour is chosen by the variant passed at construction, with
 * target cast to the matching type on each call. Variant 1 fits a badge to its anchor view's
 * drawing rectangle. Variants other than 0 and 1 record the changed view's screen x position and
 * the visible window frame on a ScrollingPanel.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar$Behavior;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final int variant;
    public final Object target;

    public LayoutChangeListener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        int i9 = this.variant;
        Object obj = this.target;
        switch (i9) {
            case 0:
                ((BottomAppBar$Behavior) obj).getClass();
                throw null;
            case 1:
                FloatingPanel floatingPanel = (FloatingPanel) obj;
                // Only a VISIBLE (0) anchor that has a badge is updated, so hidden anchors and a
                // null badge are skipped. The badge gets the anchor's bounds before it is
                // re-anchored.
                if (floatingPanel.anchorView.getVisibility() == 0) {
                    BadgeIndicator badge = floatingPanel.badge;
                    if (badge != null) {
                        Rect rect = new Rect();
                        View view2 = floatingPanel.anchorView;
                        view2.getDrawingRect(rect);
                        badge.setBounds(rect);
                        badge.updateAnchor(view2, null);
                    }
                }
                return;
            default:
                ScrollingPanel scrollingPanel = (ScrollingPanel) obj;
                int i10 = ScrollingPanel.CLASS_ID;
                scrollingPanel.getClass();
                // getLocationOnScreen fills [x, y], and only x is kept. The visible frame rect is
                // filled in place in the panel's own field.
                int[] iArr = new int[2];
                view.getLocationOnScreen(iArr);
                scrollingPanel.screenX = iArr[0];
                view.getWindowVisibleDisplayFrame(scrollingPanel.visibleFrame);
                return;
        }
    }
}
