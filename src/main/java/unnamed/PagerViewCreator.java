/*
 * View creator for a ViewPager2 that returns null while the pager's scroll state reports dragging,
 * and otherwise defers to the base creator.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerViewCreator extends ViewCreator {
    public final ViewPager2 pager;

    public PagerViewCreator(ViewPager2 viewPager2) {
        super();
        this.pager = viewPager2;
    }

    @Override
    public final View createView(LayoutHelper layoutHelper) {
        if (((PagerScrollState) this.pager.s.c).dragging) {
            return null;
        }
        return super.createView(layoutHelper);
    }
}
