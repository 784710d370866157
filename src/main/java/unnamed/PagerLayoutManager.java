/*
 * Linear layout manager for a ViewPager2. It starts vertical, sizes its extra layout space from
 * the pager's offscreen page limit, and never scrolls to bring a child rectangle on screen.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerLayoutManager extends LinearLayoutManager {

    public final ViewPager2 pager;

    public PagerLayoutManager(ViewPager2 viewPager2) {
        super(1);
        this.pager = viewPager2;
    }

    public final void E0(LayoutState state, int[] extraLayoutSpace) {
        ViewPager2 viewPager2 = this.pager;
        int offscreenPageLimit = viewPager2.getOffscreenPageLimit();
        // A limit of -1 keeps the default extra space. Otherwise both ends get the limit times the
        // page size; for example, a limit of 2 with a page size of 1080 reserves 2160 on each
        // side.
        if (offscreenPageLimit == -1) {
            super.E0(state, extraLayoutSpace);
        } else {
            int pageSize = offscreenPageLimit * viewPager2.getPageSize();
            extraLayoutSpace[1] = pageSize;
            extraLayoutSpace[0] = pageSize;
        }
    }

    public final boolean j0(ViewRecycler recycler, LayoutState state, int i, Bundle bundle) {
        return super.j0(recycler, state, i, bundle);
    }

    public final void W(ViewRecycler recycler, LayoutState state, AccessibilityInfo info) {
        super.W(recycler, state, info);
    }

    /**
     * Returning false means a child's request to show a rectangle never scrolls the pager.
     */
    @Override
    public final boolean requestChildRectangleOnScreen(RecyclerView recyclerView, View view, Rect rect, boolean z, boolean z3) {
        return false;
    }
}
