/*
 * Layout widget for a guideline: a single anchor line, horizontal for orientation 0 and vertical
 * for 1, placed at a distance from the parent's start, at a distance from its end, or by a
 * fraction. addToSolver turns whichever of guideBegin, guideEnd and guidePercent is set, checked
 * in that order with -1 meaning unset, into solver constraints, unless setOffset has fixed the
 * anchor, in which case that value is pinned. updateSolverBounds then reads the solved anchor
 * value back into x or y and stretches the widget across the parent at zero thickness. The dirty
 * flag set by setOffset also serves as the resolved answer for both axes, and addToSolver clears
 * it once it has been consumed.
 */
package unnamed;

public final class Guideline2 extends LayoutWidget {

    public boolean dirty;
    public float guidePercent;
    public int guideBegin;
    public int guideEnd;
    public WidgetAnchor anchor;
    public int orientation;

    /**
     * All three placements start unset at -1 and the anchor starts as the top anchor; every entry
     * of anchorSlots points at that one anchor, so any lookup through the slots lands on it.
     */
    public Guideline2() {
        this.guidePercent = -1.0f;
        this.guideBegin = -1;
        this.guideEnd = -1;
        this.anchor = topAnchor;
        this.orientation = 0;
        this.anchors.clear();
        this.anchors.add(this.anchor);
        int length = this.anchorSlots.length;
        for (int i = 0; i < length; i++) {
            this.anchorSlots[i] = this.anchor;
        }
    }

    @Override
    public final boolean isResolvedHorizontally() {
        return this.dirty;
    }

    @Override
    public final boolean isResolvedVertically() {
        return this.dirty;
    }

    @Override
    public final void updateSolverBounds(ConstraintSystem system, boolean z) {
        // With no parent nothing is updated. Orientation 1 puts the line at x = n with the
        // parent's full height and zero width; otherwise the line sits at y = n with the parent's
        // full width, so n = 120 in a 300-wide parent gives a 300 by 0 widget at y 120.
        LayoutWidget parent = this.parent;
        if (parent != null) {
            WidgetAnchor guideAnchor = this.anchor;
            system.getClass();
            int n = ConstraintSystem.getVariableValue(guideAnchor);
            if (this.orientation == 1) {
                this.x = n;
                this.y = 0;
                setHeight(this.parent.getHeight());
                setWidth(0);
                return;
            }
            this.x = 0;
            this.y = n;
            setWidth(this.parent.getWidth());
            setHeight(0);
        }
    }

    /**
     * Fixes the anchor at an absolute value and marks the guideline dirty, so the next addToSolver
     * pins that value instead of using begin, end or percent.
     */
    public final void setOffset(int i) {
        this.anchor.setFinalValue(i);
        this.dirty = true;
    }

    public final void setOrientation(int i) {
        // The same orientation returns early; otherwise the anchor becomes the left anchor for 1
        // or the top anchor for any other value, and the anchor list and every slot are pointed at
        // it.
        if (this.orientation == i) {
            return;
        }
        this.orientation = i;
        this.anchors.clear();
        this.anchor = this.orientation == 1 ? leftAnchor : topAnchor;
        this.anchors.add(this.anchor);
        WidgetAnchor[] slots = this.anchorSlots;
        int length = slots.length;
        for (int j = 0; j < length; j++) {
            slots[j] = this.anchor;
        }
    }

    @Override
    public final void addToSolver(ConstraintSystem system, boolean z) {
        int i;
        int i2;
        LayoutWidget container = (WidgetContainer) this.parent;
        if (container == null) {
            return;
        }
        WidgetAnchor start = container.getAnchor(AnchorType.LEFT);
        WidgetAnchor end = container.getAnchor(AnchorType.RIGHT);
        LayoutWidget parent = this.parent;
        // i records whether the parent's horizontal dimension behaviour is 2, and i2 does the same
        // for the axis in use; the extra greater-than rows that keep the guide between start and
        // end are added only when i2 is set.
        if (parent != null && parent.dimensionBehaviours[0] == 2) {
            i = 1;
        } else {
            i = 0;
        }
        // Orientation 0 measures against the parent's top and bottom using its vertical behaviour;
        // orientation 1 keeps left, right and the horizontal flag.
        if (this.orientation == 0) {
            start = container.getAnchor(AnchorType.TOP);
            end = container.getAnchor(AnchorType.BOTTOM);
            LayoutWidget parent2 = this.parent;
            if (parent2 != null && parent2.dimensionBehaviours[1] == 2) {
                i2 = 1;
            } else {
                i2 = 0;
            }
        } else {
            i2 = i;
        }
        // Pinning needs both the dirty flag and a final value on the anchor. The equality uses
        // that value, and dirty is reset so later passes go back to the placement settings.
        if (this.dirty && this.anchor.hasFinalValue) {
            SystemVariable guide = system.createVariable(this.anchor);
            system.addEquality(guide, this.anchor.getFinalValue());
            if (this.guideBegin != -1) {
                if (i2 != 0) {
                    system.addGreaterThan(system.createVariable(end), guide, 0, 5);
                }
            } else if (this.guideEnd != -1 && i2 != 0) {
                SystemVariable endVariable = system.createVariable(end);
                system.addGreaterThan(guide, system.createVariable(start), 0, 5);
                system.addGreaterThan(endVariable, guide, 0, 5);
            }
            this.dirty = false;
            return;
        }
        // guideBegin takes precedence over guideEnd and guidePercent, offsetting the guide from
        // start by that amount, for example 16 past the parent's start.
        int i3 = this.guideBegin;
        if (i3 != -1) {
            SystemVariable guide = system.createVariable(this.anchor);
            system.addOffsetEquality(guide, system.createVariable(start), i3, 8);
            if (i2 != 0) {
                system.addGreaterThan(system.createVariable(end), guide, 0, 5);
            }
            return;
        }
        int i4 = this.guideEnd;
        // guideEnd is applied as a negative offset from end, so an end of 24 places the guide 24
        // before the parent's end.
        if (i4 != -1) {
            SystemVariable guide = system.createVariable(this.anchor);
            SystemVariable endVariable = system.createVariable(end);
            system.addOffsetEquality(guide, endVariable, -i4, 8);
            if (i2 != 0) {
                system.addGreaterThan(guide, system.createVariable(start), 0, 5);
                system.addGreaterThan(endVariable, guide, 0, 5);
            }
            return;
        }
        // The percent row weights the guide by -1 and the end variable by the fraction; when no
        // placement is set at all, no constraint is added.
        if (this.guidePercent != -1.0f) {
            SystemVariable guide = system.createVariable(this.anchor);
            SystemVariable endVariable = system.createVariable(end);
            float f = this.guidePercent;
            SystemRow row = system.createRow();
            row.variables.put(guide, -1.0f);
            row.variables.put(endVariable, f);
            system.addConstraint(row);
        }
    }

    @Override
    public final boolean allowedInBarrier() {
        return true;
    }

    @Override
    public final WidgetAnchor getAnchor(AnchorType anchorType) {
        // Only anchor types on the guideline's own axis return the anchor: ordinals 2 and 4 for
        // orientation 0, and 1 and 3 for orientation 1. Every other case yields null.
        switch (anchorType.ordinal()) {
            case 2:
            case 4:
                if (this.orientation == 0) {
                    return this.anchor;
                }
                return null;
            case 1:
            case 3:
                if (this.orientation == 1) {
                    return this.anchor;
                }
                return null;
            default:
                return null;
        }
    }
}
