/*
 * Projects the layout manager's size, padding, child edges, child offsets and measure mode onto a
 * single axis chosen by orientation, so layout code can reason in start and end terms without
 * branching on direction. Orientation 0 reads horizontal values (width, left, right); any other
 * value reads vertical ones (height, top, bottom). Every method switches on the stored orientation
 * and reads from the layoutManager field of the superclass. The decorated-bounds methods reuse one
 * inherited tempRect, overwriting it on each call.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public final class OrientationHelperImpl extends OrientationHelper {
    // 0 is horizontal, any other value vertical
    public final int orientation;

    /**
     * The layout manager goes to the superclass constructor, and orientation stays fixed for the
     * helper's lifetime.
     */
    public OrientationHelperImpl(RecyclerLayoutManager layoutManager, int orientation) {
        super(layoutManager);
        this.orientation = orientation;
    }

    @Override
    public final int getTotalSpace() {
        switch (this.orientation) {
            case 0:
                // Example: width 1080 with 16 left and 24 right padding gives 1040.
                return this.layoutManager.width - this.layoutManager.getPaddingLeft() - this.layoutManager.getPaddingRight();
            case 1:
            default:
                return this.layoutManager.height - this.layoutManager.getPaddingTop() - this.layoutManager.getPaddingBottom();
        }
    }

    @Override
    public final int getStartAfterPadding() {
        switch (this.orientation) {
            case 0:
                // Example: with 16 left padding, layout starts 16 pixels in from the left edge.
                return this.layoutManager.getPaddingLeft();
            case 1:
            default:
                return this.layoutManager.getPaddingTop();
        }
    }

    @Override
    public final int getEndAfterPadding() {
        switch (this.orientation) {
            case 0:
                // Measured from the left edge: width 1080 minus 24 right padding gives 1056. The
                // end minus getStartAfterPadding (16) therefore equals getTotalSpace (1040).
                return this.layoutManager.width - this.layoutManager.getPaddingRight();
            case 1:
            default:
                return this.layoutManager.height - this.layoutManager.getPaddingBottom();
        }
    }

    @Override
    public final int getEnd() {
        switch (this.orientation) {
            case 0:
                // Raw end of the manager, with padding included.
                return this.layoutManager.width;
            case 1:
            default:
                return this.layoutManager.height;
        }
    }

    @Override
    public final void offsetChildren(int amount) {
        switch (this.orientation) {
            case 0:
                // Moves every child along this axis only; the cross axis is left untouched.
                this.layoutManager.offsetChildrenHorizontal(amount);
                break;
            case 1:
            default:
                this.layoutManager.offsetChildrenVertical(amount);
        }

    }

    @Override
    public final int getDecoratedStart(View view) {
        DecorLayoutParams params;
        switch (this.orientation) {
            case 0:
                params = (DecorLayoutParams) view.getLayoutParams();
                // Start of the child's outer box: its left minus the left decoration minus the
                // left margin. Example: left 100, decoration 8 and margin 4 give 88.
                return view.getLeft() - RecyclerLayoutManager.getLeftDecorationWidth(view) - params.leftMargin;
            case 1:
            default:
                params = (DecorLayoutParams) view.getLayoutParams();
                return view.getTop() - RecyclerLayoutManager.getTopDecorationWidth(view) - params.topMargin;
        }
    }

    @Override
    public final int getDecoratedEnd(View view) {
        DecorLayoutParams params;
        switch (this.orientation) {
            case 0:
                params = (DecorLayoutParams) view.getLayoutParams();
                // Mirror of getDecoratedStart: right 300, decoration 8 and margin 4 give 312.
                return view.getRight() + RecyclerLayoutManager.getRightDecorationWidth(view) + params.rightMargin;
            case 1:
            default:
                params = (DecorLayoutParams) view.getLayoutParams();
                return view.getBottom() + RecyclerLayoutManager.getBottomDecorationWidth(view) + params.bottomMargin;
        }
    }

    @Override
    public final int getDecoratedBoundsStart(View view) {
        // Fills the shared tempRect through getDecoratedBounds and returns its left or top.
        // Whatever the rect held before is overwritten.
        Rect tempRect = this.tempRect;
        RecyclerLayoutManager manager;
        switch (this.orientation) {
            case 0:
                manager = this.layoutManager;
                manager.getDecoratedBounds(view, tempRect);
                return tempRect.left;
            case 1:
            default:
                manager = this.layoutManager;
                manager.getDecoratedBounds(view, tempRect);
                return tempRect.top;
        }
    }

    @Override
    public final int getDecoratedBoundsEnd(View view) {
        // Same shared rect as getDecoratedBoundsStart, returning its right or bottom instead.
        Rect tempRect = this.tempRect;
        RecyclerLayoutManager manager;
        switch (this.orientation) {
            case 0:
                manager = this.layoutManager;
                manager.getDecoratedBounds(view, tempRect);
                return tempRect.right;
            case 1:
            default:
                manager = this.layoutManager;
                manager.getDecoratedBounds(view, tempRect);
                return tempRect.bottom;
        }
    }

    @Override
    public final int getDecoratedMeasurement(View view) {
        DecorLayoutParams params;
        switch (this.orientation) {
            case 0:
                params = (DecorLayoutParams) view.getLayoutParams();
                Rect insets = params.decorInsets;
                // Full extent along the axis: measured width plus both decoration insets and both
                // margins. Example: width 200, insets 8 and 8, and margins 4 and 4 give 224.
                return view.getMeasuredWidth() + insets.left + insets.right + params.leftMargin + params.rightMargin;
            case 1:
            default:
                params = (DecorLayoutParams) view.getLayoutParams();
                insets = params.decorInsets;
                int top = insets.top;
                int bottom = insets.bottom;
                int height = view.getMeasuredHeight();
                // Same sum vertically: height 50, insets 2 and 2, and margins 3 and 5 give 62.
                return params.topMargin + bottom + top + height + params.bottomMargin;
        }
    }

    /**
     * The same sum on the cross axis: orientation 0 measures height, and any other value measures
     * width.
     */
    public final int getDecoratedMeasurementInOther(View view) {
        DecorLayoutParams params;
        switch (this.orientation) {
            case 0:
                params = (DecorLayoutParams) view.getLayoutParams();
                int topMargin = params.topMargin;
                int bottomMargin = params.bottomMargin;
                Rect insets = params.decorInsets;
                int heightPadding = insets.top + insets.bottom;
                int height = view.getMeasuredHeight();
                return topMargin + bottomMargin + heightPadding + height;
            case 1:
            default:
                params = (DecorLayoutParams) view.getLayoutParams();
                int leftMargin = params.leftMargin;
                int rightMargin = params.rightMargin;
                insets = params.decorInsets;
                int widthPadding = insets.left + insets.right;
                int width = view.getMeasuredWidth();
                return leftMargin + rightMargin + widthPadding + width;
        }
    }

    @Override
    public final int getMode() {
        switch (this.orientation) {
            case 0:
                // Returns the stored measure mode for this axis, for example widthMode when the
                // orientation is horizontal.
                return this.layoutManager.widthMode;
            case 1:
            default:
                return this.layoutManager.heightMode;
        }
    }
}
