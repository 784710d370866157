/*
 * Lays out a TabLayout's tab views in a row and paints the selected-tab drawable held in
 * tabLayout.u, moving it between tabs. onLayout either retargets a running animation through
 * animateIndicatorTo or places the drawable at once through updateIndicatorForPosition.
 * animateIndicatorTo drives an IndicatorUpdateListener from a ValueAnimator, and
 * updateIndicatorForOffset sets horizontal bounds between two tab views for an offset, then
 * schedules a redraw. onMeasure may give every tab the widest tab's width. draw sets the
 * drawable's vertical bounds from tabLayout.H before painting it. State is shared through
 * TabLayout fields that this view both reads and writes.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import java.util.WeakHashMap;

public final class TabIndicatorView extends LinearLayout {

    public static final int MODE_NONE = 0;
    
    /**
     * Stays null until the first forced animation, so a call with forceAnimation false needs a
     * non-null animator; onLayout meets this by checking isRunning first.
     */
    public ValueAnimator indicatorAnimator;
    public final TabLayout tabLayout;
    /**
     * Starts at -1, which matches no layout direction, so the first direction change on old API
     * levels always requests a layout.
     */
    public int lastLayoutDirection = -1;
    
    public final void animateIndicatorTo(int position, int duration, boolean forceAnimation) {
        // When tabLayout.a already equals the target, the call returns without touching a running
        // animation.
        if (tabLayout.a == position) {
            return;
        }

        // Create the update listener with the new target indicator bounds
        View currentView = getChildAt(tabLayout.getSelectedTabPosition());
        View targetView = getChildAt(position);
        // getChildAt returns null for an index outside the children, and in that case the
        // indicator is placed at the selected tab instead.
        if (targetView == null) {
            // If we don't have a view, just update the position now and return
            updateIndicatorForPosition(tabLayout.getSelectedTabPosition());
            return;
        }

        // Setting tabLayout.a before animating makes a repeated call for the same target return at
        // the check above.
        tabLayout.a = position;
        IndicatorUpdateListener updateListener = new IndicatorUpdateListener(this, currentView, targetView);
        if (forceAnimation) {
            // Cancelling first keeps two animators from updating the same bounds at once.
            if (indicatorAnimator != null && indicatorAnimator.isRunning()) {
                indicatorAnimator.cancel();
            }
            // A new animator is created, configured and started.
            indicatorAnimator = new ValueAnimator();
            indicatorAnimator.setInterpolator(tabLayout.P);
            // duration is used only on this forced path; onLayout passes -1 on the other path,
            // where it is ignored.
            indicatorAnimator.setDuration(duration);
            indicatorAnimator.setFloatValues(0, 1);
            indicatorAnimator.addUpdateListener(updateListener);
            indicatorAnimator.start();
        } else {
            // Point the existing animator at the new target.
            indicatorAnimator.removeAllUpdateListeners();
            indicatorAnimator.addUpdateListener(updateListener);
        }
    }
    
    public TabIndicatorView(TabLayout layout, Context context) {
        super(context);
        tabLayout = layout;
        setWillNotDraw(false);
    }

    /**
     * Left and right stay put, and the height becomes bottom minus 0. draw later replaces top and
     * bottom by gravity but keeps this height: a height of 6 at bottom gravity in a 48-pixel view
     * ends at top 42, bottom 48.
     */
    public final void setIndicatorHeight(int height) {
        Rect bounds = tabLayout.u.getBounds();
        tabLayout.u.setBounds(bounds.left, 0, bounds.right, height);
        requestLayout();
    }

    /**
     * Acts only when tabLayout.U is 0 or the indicator carries the hidden marker of left and right
     * both -1; otherwise nothing changes, not even tabLayout.a.
     */
    public final void updateIndicatorForPosition(int position) {
        // Moves the indicator to position without any animation
        if (tabLayout.U == 0
                || (tabLayout.getTabSelectedIndicator().getBounds().left == -1
                && tabLayout.getTabSelectedIndicator().getBounds().right == -1)) {
            View currentChild = getChildAt(position);
            Drawable selectedIndicator = tabLayout.u;
            RectF indicatorBounds = IndicatorPositioner.calculateIndicatorBounds(tabLayout, currentChild);
            // Only the horizontal bounds come from the computed rectangle, while the current top
            // and bottom are kept for draw to adjust.
            selectedIndicator.setBounds(
                    (int) indicatorBounds.left,
                    selectedIndicator.getBounds().top,
                    (int) indicatorBounds.right,
                    selectedIndicator.getBounds().bottom);
            tabLayout.a = position;
        }
    }

    public final void updateIndicatorForOffset(View currentChild, View nextChild, float offset) {
        // A null child, or one with zero width that has not been laid out yet, hides the indicator
        // instead.
        if (currentChild != null && currentChild.getWidth() > 0) {
            tabLayout.O.interpolate(tabLayout, currentChild, nextChild, offset, tabLayout.u);
        } else {
            // Otherwise, we just hide the indicator
            Drawable selectedIndicator = tabLayout.u;
            // Left and right of -1 give a width of 0, which draw skips and
            // updateIndicatorForPosition treats as the hidden marker.
            selectedIndicator.setBounds(
                    -1,
                    selectedIndicator.getBounds().top,
                    -1,
                    tabLayout.u.getBounds().bottom);
        }

        WeakHashMap animators = ViewAnimatorRegistry.animators;
        // The new bounds appear on the next animation frame.
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public final void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);

        // Below API 23, lay out again when the layout direction changes.
        if (Build.VERSION.SDK_INT < 23) {
            // The direction is recorded only after requesting layout, so repeated calls with the
            // same direction do no extra work.
            if (lastLayoutDirection != layoutDirection) {
                requestLayout();
                lastLayoutDirection = layoutDirection;
            }
        }
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (indicatorAnimator != null && indicatorAnimator.isRunning()) {
            // Retarget the running animation to the selected tab.
            animateIndicatorTo(tabLayout.getSelectedTabPosition(), /* duration= */ -1, /* forceAnimation= */false);
        } else {
            // If we've been laid out, update the indicator position
            if (tabLayout.a == -1) {
                tabLayout.a = tabLayout.getSelectedTabPosition();
            }
            updateIndicatorForPosition(tabLayout.a);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Without an exact width there is nothing fixed to share out among the tabs.
        if (View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.EXACTLY) {
            // We don't care about the layout bounds if we're not exact
            return;
        }

        // Give all tabs the width of the widest one if they fit; otherwise reset tabLayout.F and update the tabs.
        boolean remeasure = false;
        // Width equalising runs only when tabLayout.F is 1 or tabLayout.I is 2.
        if (tabLayout.F == 1 || tabLayout.I == 2) {
            final int count = getChildCount();
            // First we'll find the widest tab
            int largestTabWidth = 0;
            // Only VISIBLE children set the widest width, but count includes every child in the
            // fit test below.
            for (int i = 0, z = count; i < z; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == View.VISIBLE) {
                    largestTabWidth = Math.max(largestTabWidth, child.getMeasuredWidth());
                }
            }
            if (largestTabWidth <= 0) {
                // If we don't have a largest child yet, skip until the next measure pass
                return;
            }
            final int gutter = (int) ViewUtils2.dpToPx(getContext(), 16);
            boolean gutterNeeded = false;
            // A gutter of 16dp is left on each side. At density 2 (gutter 32 px), 3 tabs of 100 px
            // fit in 400 px, since 300 <= 336, but not in 360 px, since 300 > 296.
            if (largestTabWidth * count <= getMeasuredWidth() - gutter * 2) {
                for (int i = 0; i < count; i++) {
                    final LinearLayout.LayoutParams lp =
                            (LayoutParams) getChildAt(i).getLayoutParams();
                    // A remeasure is flagged only when a parameter really changes, so a stable
                    // layout is measured once.
                    if (lp.width != largestTabWidth || lp.weight != 0) {
                        lp.width = largestTabWidth;
                        lp.weight = 0;
                        gutterNeeded = true;
                    }
                }
            } else {
                // Setting F to 0 keeps later passes from entering this branch through F, though
                // tabLayout.I == 2 can still lead here.
                tabLayout.F = 0;
                tabLayout.m(false);
                gutterNeeded = true;
            }
            remeasure = gutterNeeded;
        }

        // The second measure pass applies the changed widths or the state set by m(false).
        if (remeasure) {
            // Now re-measure after our changes
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        Drawable indicator = tabLayout.u;
        // A negative bounds height falls back to the intrinsic height, which is itself -1 for a
        // drawable that has none.
        int indicatorHeight = indicator.getBounds().height();

        if (indicatorHeight < 0) {
            indicatorHeight = indicator.getIntrinsicHeight();
        }

        int indicatorTop = 0;
        int indicatorBottom = 0;
        switch (tabLayout.H) {
            case TabLayout.INDICATOR_GRAVITY_BOTTOM:
                indicatorTop = getHeight() - indicatorHeight;
                indicatorBottom = getHeight();
                break;
            case TabLayout.INDICATOR_GRAVITY_CENTER:
                // A 6-pixel indicator in a 48-pixel view gets top 21 and bottom 27.
                indicatorTop = (getHeight() - indicatorHeight) / 2;
                indicatorBottom = (getHeight() + indicatorHeight) / 2;
                break;
            case TabLayout.INDICATOR_GRAVITY_TOP:
                indicatorTop = 0;
                indicatorBottom = indicatorHeight;
                break;
            case TabLayout.INDICATOR_GRAVITY_STRETCH:
                indicatorTop = 0;
                indicatorBottom = getHeight();
                break;
            default:
                break;
        }

        // A width of 0 or less, including the -1/-1 hidden marker, draws nothing.
        if (indicator.getBounds().width() > 0) {
            Rect bounds = indicator.getBounds();
            indicator.setBounds(bounds.left, indicatorTop, bounds.right, indicatorBottom);
            indicator.draw(canvas);
        }
        // The indicator is painted before super.draw, so this view's background and tab children
        // paint over it.
        super.draw(canvas);
    }
}
