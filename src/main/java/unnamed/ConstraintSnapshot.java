/*
 * Keeps one view's constraint settings in four owned sub-objects plus a visibility and a raw map,
 * and moves them two ways: applyTo writes the layout part onto a ConstraintLayoutParams, and clone
 * builds a second snapshot filled field by field from this one. Only layoutState reaches the
 * params; the rotation, transform and motion parts and visibility travel through clone alone.
 * clone starts from a new snapshot, so anything it does not copy keeps that snapshot's constructor
 * value, such as an empty constraintMap.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public final class ConstraintSnapshot {

    /**
     * The four sub-objects are final and created per snapshot, so two snapshots never share one;
     * clone copies values into the new snapshot's own instances instead of reusing these.
     */
    public final TransformState transformState = new TransformState();
    public final RotationState rotationState = new RotationState();
    public final LayoutState layoutState = new LayoutState();
    public final MotionState motionState = new MotionState();
    /**
     * Snapshot-level visibility, set to 0 in the constructor and copied by clone; it is separate
     * from the visibility held inside transformState.
     */
    public int visibility;
    /**
     * Untyped map created empty per snapshot; neither applyTo nor clone reads it, so a clone gets
     * a fresh empty map.
     */
    public HashMap constraintMap;

    public ConstraintSnapshot() {
        this.visibility = 0;
        this.constraintMap = new HashMap();
    }

    /**
     * Copies the layout state onto the given params one field at a time, then lets the params
     * validate the result. Not every layoutState field is written: isGuideline, guidelineUseRtl,
     * the baseline margin, the left, right and baseline gone margins, and the barrier, helper and
     * reference-id fields stay out of the params.
     */
    public final void applyTo(ConstraintLayoutParams layoutParams) {
        // Anchors, margins, bias, circle, ratio, editor position, weights and chain styles carry
        // the same names on both sides, e.g. layoutState.startToEnd goes to params.startToEnd.
        layoutParams.leftToLeft = layoutState.leftToLeft;
        layoutParams.leftToRight = layoutState.leftToRight;
        layoutParams.rightToLeft = layoutState.rightToLeft;
        layoutParams.rightToRight = layoutState.rightToRight;
        layoutParams.topToTop = layoutState.topToTop;
        layoutParams.topToBottom = layoutState.topToBottom;
        layoutParams.bottomToTop = layoutState.bottomToTop;
        layoutParams.bottomToBottom = layoutState.bottomToBottom;
        layoutParams.baselineToBaseline = layoutState.baselineToBaseline;
        layoutParams.baselineToTop = layoutState.baselineToTop;
        layoutParams.baselineToBottom = layoutState.baselineToBottom;
        layoutParams.startToEnd = layoutState.startToEnd;
        layoutParams.startToStart = layoutState.startToStart;
        layoutParams.endToStart = layoutState.endToStart;
        layoutParams.endToEnd = layoutState.endToEnd;
        layoutParams.leftMargin = layoutState.leftMargin;
        layoutParams.rightMargin = layoutState.rightMargin;
        layoutParams.topMargin = layoutState.topMargin;
        layoutParams.bottomMargin = layoutState.bottomMargin;
        layoutParams.goneStartMargin = layoutState.goneStartMargin;
        layoutParams.goneEndMargin = layoutState.goneEndMargin;
        layoutParams.goneTopMargin = layoutState.goneTopMargin;
        layoutParams.goneBottomMargin = layoutState.goneBottomMargin;
        layoutParams.horizontalBias = layoutState.horizontalBias;
        layoutParams.verticalBias = layoutState.verticalBias;
        layoutParams.circleConstraint = layoutState.circleConstraint;
        layoutParams.circleRadius = layoutState.circleRadius;
        layoutParams.circleAngle = layoutState.circleAngle;
        layoutParams.dimensionRatio = layoutState.dimensionRatio;
        layoutParams.editorAbsoluteX = layoutState.editorAbsoluteX;
        layoutParams.editorAbsoluteY = layoutState.editorAbsoluteY;
        layoutParams.verticalWeight = layoutState.verticalWeight;
        layoutParams.horizontalWeight = layoutState.horizontalWeight;
        layoutParams.verticalChainStyle = layoutState.verticalChainStyle;
        layoutParams.horizontalChainStyle = layoutState.horizontalChainStyle;
        layoutParams.constrainedWidth = layoutState.constrainedWidth;
        layoutParams.constrainedHeight = layoutState.constrainedHeight;
        // From here the names differ: widthDefault, widthMax, widthMin and widthPercent feed the
        // matchConstraint width fields, and the height fields map the same way.
        layoutParams.matchConstraintDefaultWidth = layoutState.widthDefault;
        layoutParams.matchConstraintDefaultHeight = layoutState.heightDefault;
        layoutParams.matchConstraintMaxWidth = layoutState.widthMax;
        layoutParams.matchConstraintMaxHeight = layoutState.heightMax;
        layoutParams.matchConstraintMinWidth = layoutState.widthMin;
        layoutParams.matchConstraintMinHeight = layoutState.heightMin;
        layoutParams.matchConstraintPercentWidth = layoutState.widthPercent;
        layoutParams.matchConstraintPercentHeight = layoutState.heightPercent;
        layoutParams.orientation = layoutState.orientation;
        layoutParams.guidePercent = layoutState.guidePercent;
        layoutParams.guideBegin = layoutState.guideBegin;
        layoutParams.guideEnd = layoutState.guideEnd;
        layoutParams.width = layoutState.width;
        layoutParams.height = layoutState.height;
        // A null tag leaves whatever constraintTag the params already hold, so a snapshot without
        // a tag never clears one.
        String constraintTag = layoutState.constraintTag;
        if (constraintTag != null) {
            layoutParams.constraintTag = constraintTag;
        }
        layoutParams.wrapBehaviorInParent = layoutState.wrapBehavior;
        // Start and end margins go through the setters rather than fields; both run before
        // validate.
        layoutParams.setMarginStart(layoutState.startMargin);
        layoutParams.setMarginEnd(layoutState.endMargin);
        // validate runs last so it sees every value written above; an assignment placed after it
        // would not be seen by validate.
        layoutParams.validate();
    }

    @Override
    public final Object clone() {
        ConstraintSnapshot set = new ConstraintSnapshot();
        LayoutState layoutState = set.layoutState;
        // getClass() here and below only forces a NullPointerException if a sub-object were null;
        // it has no other effect.
        layoutState.getClass();
        LayoutState cloneLayoutState = this.layoutState;
        // Layout fields that applyTo ignores are copied too, so a clone keeps guideline, barrier
        // and helper settings.
        layoutState.isGuideline = cloneLayoutState.isGuideline;
        layoutState.width = cloneLayoutState.width;
        layoutState.height = cloneLayoutState.height;
        layoutState.guideBegin = cloneLayoutState.guideBegin;
        layoutState.guideEnd = cloneLayoutState.guideEnd;
        layoutState.guidePercent = cloneLayoutState.guidePercent;
        layoutState.guidelineUseRtl = cloneLayoutState.guidelineUseRtl;
        layoutState.leftToLeft = cloneLayoutState.leftToLeft;
        layoutState.leftToRight = cloneLayoutState.leftToRight;
        layoutState.rightToLeft = cloneLayoutState.rightToLeft;
        layoutState.rightToRight = cloneLayoutState.rightToRight;
        layoutState.topToTop = cloneLayoutState.topToTop;
        layoutState.topToBottom = cloneLayoutState.topToBottom;
        layoutState.bottomToTop = cloneLayoutState.bottomToTop;
        layoutState.bottomToBottom = cloneLayoutState.bottomToBottom;
        layoutState.baselineToBaseline = cloneLayoutState.baselineToBaseline;
        layoutState.baselineToTop = cloneLayoutState.baselineToTop;
        layoutState.baselineToBottom = cloneLayoutState.baselineToBottom;
        layoutState.startToEnd = cloneLayoutState.startToEnd;
        layoutState.startToStart = cloneLayoutState.startToStart;
        layoutState.endToStart = cloneLayoutState.endToStart;
        layoutState.endToEnd = cloneLayoutState.endToEnd;
        layoutState.horizontalBias = cloneLayoutState.horizontalBias;
        layoutState.verticalBias = cloneLayoutState.verticalBias;
        layoutState.dimensionRatio = cloneLayoutState.dimensionRatio;
        layoutState.circleConstraint = cloneLayoutState.circleConstraint;
        layoutState.circleRadius = cloneLayoutState.circleRadius;
        layoutState.circleAngle = cloneLayoutState.circleAngle;
        layoutState.editorAbsoluteX = cloneLayoutState.editorAbsoluteX;
        layoutState.editorAbsoluteY = cloneLayoutState.editorAbsoluteY;
        layoutState.orientation = cloneLayoutState.orientation;
        layoutState.leftMargin = cloneLayoutState.leftMargin;
        layoutState.rightMargin = cloneLayoutState.rightMargin;
        layoutState.topMargin = cloneLayoutState.topMargin;
        layoutState.bottomMargin = cloneLayoutState.bottomMargin;
        layoutState.endMargin = cloneLayoutState.endMargin;
        layoutState.startMargin = cloneLayoutState.startMargin;
        layoutState.baselineMargin = cloneLayoutState.baselineMargin;
        layoutState.goneLeftMargin = cloneLayoutState.goneLeftMargin;
        layoutState.goneTopMargin = cloneLayoutState.goneTopMargin;
        layoutState.goneRightMargin = cloneLayoutState.goneRightMargin;
        layoutState.goneBottomMargin = cloneLayoutState.goneBottomMargin;
        layoutState.goneEndMargin = cloneLayoutState.goneEndMargin;
        layoutState.goneStartMargin = cloneLayoutState.goneStartMargin;
        layoutState.goneBaselineMargin = cloneLayoutState.goneBaselineMargin;
        layoutState.verticalWeight = cloneLayoutState.verticalWeight;
        layoutState.horizontalWeight = cloneLayoutState.horizontalWeight;
        layoutState.horizontalChainStyle = cloneLayoutState.horizontalChainStyle;
        layoutState.verticalChainStyle = cloneLayoutState.verticalChainStyle;
        layoutState.widthDefault = cloneLayoutState.widthDefault;
        layoutState.heightDefault = cloneLayoutState.heightDefault;
        layoutState.widthMax = cloneLayoutState.widthMax;
        layoutState.heightMax = cloneLayoutState.heightMax;
        layoutState.widthMin = cloneLayoutState.widthMin;
        layoutState.heightMin = cloneLayoutState.heightMin;
        layoutState.widthPercent = cloneLayoutState.widthPercent;
        layoutState.heightPercent = cloneLayoutState.heightPercent;
        layoutState.barrierDirection = cloneLayoutState.barrierDirection;
        layoutState.barrierMargin = cloneLayoutState.barrierMargin;
        layoutState.helperType = cloneLayoutState.helperType;
        layoutState.constraintTag = cloneLayoutState.constraintTag;
        // The id array is deep-copied only when there is no referenceIdString; with a string
        // present the clone's array is null and only the string is copied. Example: ids {3, 7} and
        // no string give the clone its own {3, 7}, so writing to it leaves this snapshot's array
        // unchanged; ids {3, 7} with a string give the clone a null array.
        int[] referenceIds = cloneLayoutState.referenceIds;
        if (referenceIds != null && cloneLayoutState.referenceIdString == null) {
            layoutState.referenceIds = Arrays.copyOf(referenceIds, referenceIds.length);
        } else {
            layoutState.referenceIds = null;
        }
        layoutState.referenceIdString = cloneLayoutState.referenceIdString;
        layoutState.constrainedWidth = cloneLayoutState.constrainedWidth;
        layoutState.constrainedHeight = cloneLayoutState.constrainedHeight;
        layoutState.barrierAllowsGoneWidgets = cloneLayoutState.barrierAllowsGoneWidgets;
        layoutState.wrapBehavior = cloneLayoutState.wrapBehavior;
        // Values go into the new snapshot's own rotation, transform and motion objects; this
        // snapshot's objects are only read.
        RotationState rotationState = set.rotationState;
        rotationState.getClass();
        RotationState cloneRotationState = this.rotationState;
        cloneRotationState.getClass();
        rotationState.animateRelativeTo = cloneRotationState.animateRelativeTo;
        rotationState.transitionEasing = cloneRotationState.transitionEasing;
        rotationState.pathMotionArc = cloneRotationState.pathMotionArc;
        rotationState.drawPath = cloneRotationState.drawPath;
        TransformState transformState = set.transformState;
        transformState.getClass();
        TransformState cloneTransformState = this.transformState;
        cloneTransformState.getClass();
        // transformState keeps its own visibility and visibilityMode, copied here independently of
        // the snapshot-level visibility set at the end.
        transformState.visibility = cloneTransformState.visibility;
        transformState.alpha = cloneTransformState.alpha;
        transformState.progress = cloneTransformState.progress;
        transformState.visibilityMode = cloneTransformState.visibilityMode;
        MotionState motionState = set.motionState;
        motionState.getClass();
        MotionState cloneMotionState = this.motionState;
        cloneMotionState.getClass();
        motionState.rotation = cloneMotionState.rotation;
        motionState.rotationX = cloneMotionState.rotationX;
        motionState.rotationY = cloneMotionState.rotationY;
        motionState.scaleX = cloneMotionState.scaleX;
        motionState.scaleY = cloneMotionState.scaleY;
        motionState.transformPivotX = cloneMotionState.transformPivotX;
        motionState.transformPivotY = cloneMotionState.transformPivotY;
        motionState.transformPivotTarget = cloneMotionState.transformPivotTarget;
        motionState.translationX = cloneMotionState.translationX;
        motionState.translationY = cloneMotionState.translationY;
        motionState.translationZ = cloneMotionState.translationZ;
        // applyElevation and elevation are copied together, so the clone keeps the same pair.
        motionState.applyElevation = cloneMotionState.applyElevation;
        motionState.elevation = cloneMotionState.elevation;
        set.visibility = this.visibility;
        return set;
    }
}
