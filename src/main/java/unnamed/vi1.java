/*
 * A CoordinatorLayout behavior for a scrolling view that sits below a header found among the
 * child's dependencies. In m, a match-parent or wrap-content child is measured to the available
 * height plus the header's total scroll range. In x, the child is laid out under the header's
 * bottom and moved up by the overlap that y computes. The field e keeps the gap between the
 * header's bottom and the child's top from the last layout, and c and d are scratch rectangles
 * reused on every layout.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.search.SearchBar$ScrollingViewBehavior;

import java.util.WeakHashMap;

public abstract class vi1 extends pi4 {
    public final Rect c = new Rect();
    /**
     * Maximum overlap in pixels. When it is 0, y returns 0 without inspecting the header.
     */
    public int f;
    public final Rect d = new Rect();
    public int e = 0;

    public vi1() {
    }

    @Override
    public final boolean m(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec) {
        int childLpHeight = child.getLayoutParams().height;
        // Only MATCH_PARENT (-1) and WRAP_CONTENT (-2) heights are handled here. Fixed heights, or
        // a child with no header, return false and keep the parent's default measuring.
        if ((childLpHeight == -1 || childLpHeight == -2)) {
            AppBarLayout header = AppBarLayout.ScrollingViewBehavior.z(parent.d(child));
            if (header != null) {
                int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                // A size of 0 means the spec gave no height, so the parent's current height is
                // used instead.
                if (availableHeight > 0) {
                    WeakHashMap ignored = vh4.a;
                    if (dh4.b(header)) {
                        ur4 lastInsets = parent.getLastWindowInsets();
                        if (lastInsets != null) {
                            availableHeight += lastInsets.e() + lastInsets.b();
                        }
                    }
                } else {
                    availableHeight = parent.getHeight();
                }
                // The child may need to fill the screen even when the header is fully scrolled
                // away. For example, 1000 available plus a 200 scroll range gives 1200.
                int totalExpandedHeight = availableHeight + header.getTotalScrollRange();


                int childFinalLpHeight = header.getMeasuredHeight();
                // The SearchBar behavior moves the child up by the header's height and keeps the
                // full height. Other behaviors subtract it instead, so with a 300 px header, 1200
                // becomes 900.
                if (this instanceof SearchBar$ScrollingViewBehavior) {
                    child.setTranslationY(-childFinalLpHeight);
                } else {
                    child.setTranslationY(0f);

                    totalExpandedHeight -= childFinalLpHeight;
                }

                int heightSpec;
                // MATCH_PARENT measures to exactly that height, and WRAP_CONTENT may use up to it.
                if (childLpHeight == -1) {
                    heightSpec = View.MeasureSpec.EXACTLY;
                } else {
                    heightSpec = View.MeasureSpec.AT_MOST;
                }
                heightSpec = View.MeasureSpec.makeMeasureSpec(totalExpandedHeight, heightSpec);
                parent.l(child, parentWidthMeasureSpec, widthUsed, heightSpec);
                // Returning true tells the parent the child has been measured, so its own
                // measuring is skipped.
                return true;
            }
        }
        return false;
    }

    @Override
    public final void x(CoordinatorLayout parent, View child, int layoutDirection) {
        View header = AppBarLayout.ScrollingViewBehavior.z(parent.d(child));
        kd0 lp;
        if (header != null) {
            lp = (kd0) child.getLayoutParams();
            int left = parent.getPaddingLeft() + lp.leftMargin;
            int top = header.getBottom() + lp.topMargin;
            int right = parent.getWidth() - parent.getPaddingRight() - lp.rightMargin;
            // The bottom is extended by the header's bottom so the child stays tall enough while
            // the header scrolls off.
            int bottom = parent.getHeight() + header.getBottom() - parent.getPaddingBottom() - lp.bottomMargin;
            Rect bounds = this.c;
            bounds.set(left, top, right, bottom);
            ur4 lastInsets = parent.getLastWindowInsets();
            if (lastInsets != null) {
                WeakHashMap ignored = vh4.a;
                if (dh4.b(parent) && !dh4.b(child)) {
                    bounds.left += lastInsets.c();
                    bounds.right -= lastInsets.d();
                }
            }
            Rect layoutBounds = this.d;
            int gravity = lp.c;
            // A gravity of 0 is replaced by a fixed default before the child is placed in bounds.
            if (gravity == 0) {
                gravity = 8388659;
            }
            sg1.b(gravity, child.getMeasuredWidth(), child.getMeasuredHeight(), bounds, layoutBounds, layoutDirection);
            // Moves the child up by the current overlap so it tucks under the header.
            int rangeTop = y(header);

            child.layout(layoutBounds.left, layoutBounds.top - rangeTop, layoutBounds.right, layoutBounds.bottom - rangeTop);
            // Records how far below the header's bottom the child ended up before the overlap
            // shift.
            this.e = layoutBounds.top - header.getBottom();
        } else {
            // Without a header, layout goes through parent.k and the recorded gap is cleared.
            parent.k(layoutDirection, child);
            this.e = 0;
        }
    }


    /**
     * The ratio is 1 + offset / (totalScrollRange − downPreScrollRange) and is multiplied by f.
     * For example, a range of 200 with no down pre-scroll, an offset of −100 and f = 40 give 0.5 ×
     * 40 = 20. The result then passes through ek0.f with 0 and f. A dependency that is not an
     * AppBarLayout, or that fails the range test, gives a ratio of 0.
     */
    public final int y(View dependency) {
        float overlapRatio = 0f;
        int overlapOffset = 0;
        if (this.f != 0) {
            if (dependency instanceof AppBarLayout) {
                AppBarLayout appBar = (AppBarLayout) dependency;
                int totalScrollRange = appBar.getTotalScrollRange();
                int preScrollDown = appBar.getDownNestedPreScrollRange();
                hd0 behavior = ((kd0) appBar.getLayoutParams()).a;
                int offset = behavior instanceof AppBarLayout.BaseBehavior ? ((AppBarLayout.BaseBehavior) behavior).y() : 0;
                if (preScrollDown == 0 || totalScrollRange + offset > preScrollDown) {
                    preScrollDown = totalScrollRange - preScrollDown;
                    if (preScrollDown != 0) {
                        float heightPush = 1 + ((float) offset / preScrollDown);
                        overlapRatio = heightPush;
                    }
                }

            }

            overlapOffset = (int) (overlapRatio * (float) this.f);
            overlapOffset = ek0.f(overlapOffset, 0, this.f);
        }
        return overlapOffset;
    }

    /**
     * pi4 is constructed with 0 whatever value of i is passed.
     */
    public vi1(int i) {
        super(0);
    }
}
