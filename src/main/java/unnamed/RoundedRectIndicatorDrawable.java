/*
 * Draws a linear progress indicator as rounded rectangles centred on the canvas origin.
 * adjustCanvas must run first: it moves the origin to the centre of the bounds, applies mirroring
 * and flipping, and scales thickness and corner radius by the given fraction. fillTrack then draws
 * the track and saves its outline. fillIndicator clips each indicator segment to that outline, so
 * it needs fillTrack to have run earlier.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

public final class RoundedRectIndicatorDrawable extends DrawingDelegate {
    /**
     * Rebuilt by every fillTrack call and used by fillIndicator as its clip.
     */
    public Path trackPath;
    public float trackLength; // bar width
    public float displayedTrackThickness; // height
    public float displayedCornerRadius; // corner radius

    public RoundedRectIndicatorDrawable(LinearIndicatorSpec linearIndicatorSpec) {
        super(linearIndicatorSpec);
        // Placeholder length used until adjustCanvas sets it from the bounds width.
        this.trackLength = 300.0f;
    }

    @Override
    public final void adjustCanvas(Canvas canvas, Rect bounds, float zero) {
        float h = bounds.width();
        this.trackLength = h;
        IndicatorSpecBase indicatorSpecBase = this.spec;
        float bhs = ((LinearIndicatorSpec) indicatorSpecBase).trackThickness;
        float w = bounds.left + (bounds.width() / 2.0f);
        float y = bounds.top + (bounds.height() / 2.0f);
        // Moves the origin to the bounds centre, then down by half of any spare height. With
        // height 20 and thickness 4 the origin ends 18 pixels below the top.
        canvas.translate(
                w,
                Math.max(
                        0.0f,
                        (bounds.height() - ((LinearIndicatorSpec) indicatorSpecBase).trackThickness) / 2.0f) + y);
        if (((LinearIndicatorSpec) indicatorSpecBase).drawHorizontallyInverse) {
            canvas.scale(-1f, 1f);
        }
        // Flips vertically while showing with show behaviour 1 or while hiding with hide behaviour
        // 2, so the shrinking track collapses toward the other edge.
        if ((this.drawable.isShowing() && ((LinearIndicatorSpec) indicatorSpecBase).showAnimationBehavior == 1)
                || (this.drawable.isHiding() && ((LinearIndicatorSpec) indicatorSpecBase).hideAnimationBehavior == 2)) {
            canvas.scale(1f, -1f);
        }

        if (this.drawable.isShowing() || this.drawable.isHiding()) {
            // Offsets by (zero - 1) * thickness / 2. At zero = 1 there is no shift, and at zero =
            // 0 the track moves up by half its full thickness, keeping one edge fixed as it grows.
            canvas.translate(0.0f, ((zero - 1.0f) * ((LinearIndicatorSpec) indicatorSpecBase).trackThickness) / 2.0f);
        }
        canvas.clipRect(-this.trackLength / 2.0f, -bhs / 2.0f, this.trackLength / 2.0f, bhs / 2.0f);
        // For example, thickness 4 with zero 0.5 gives a displayed thickness of 2, and the corner
        // radius is halved the same way.
        this.displayedTrackThickness = ((LinearIndicatorSpec) indicatorSpecBase).trackThickness * zero;
        this.displayedCornerRadius = ((LinearIndicatorSpec) indicatorSpecBase).trackCornerRadius * zero;
    }

    @Override
    public final void fillIndicator(Canvas canvas, Paint paint, float startFract, float endFract, int color) {
        // Equal fractions mean an empty segment, so nothing is drawn.
        if (startFract == endFract) {
            return;
        }

        float f = this.trackLength;
        float f7 = (f / 2.0f) * (-1.0f);
        // extend the start by twice the corner radius
        float cornerRadius = this.displayedCornerRadius * 2;
        // Maps the fraction to x relative to the centre and extends it left by twice the corner
        // radius. With length 300, start 0 and radius 2 this gives -154, so the rounded start lies
        // outside the track and is clipped off.
        startFract = (f * startFract) + f7 - cornerRadius;

        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(color);
        canvas.save();
        // save and restore keep the track clip from leaking into later drawing on the same canvas.
        canvas.clipPath(this.trackPath);
        RectF rectF = new RectF(startFract, (-this.displayedTrackThickness) / 2.0f, (endFract * this.trackLength) + f7, this.displayedTrackThickness / 2.0f);
        float f4 = this.displayedCornerRadius;
        canvas.drawRoundRect(rectF, f4, f4, paint);
        canvas.restore();
    }

    @Override
    public final void fillTrack(Canvas canvas, Paint paint) {
        // Combines the spec's track colour with the drawable's overall alpha so the track fades
        // together with the indicator.
        int iK = ColorMath.compositeWithAlpha(((LinearIndicatorSpec) this.spec).trackColor, this.drawable.totalAlpha);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(iK);
        this.trackPath = new Path();

        RectF rectF = new RectF((this.trackLength / 2.0f) * (-1.0f), (-this.displayedTrackThickness) / 2.0f, this.trackLength / 2.0f, this.displayedTrackThickness / 2.0f);
        float f = this.displayedCornerRadius;
        this.trackPath.addRoundRect(rectF, f, f, Path.Direction.CCW);
        canvas.drawPath(this.trackPath, paint);
    }

    @Override
    public final int getPreferredHeight() {
        // Uses the full thickness from the spec, not the scaled value from adjustCanvas.
        return ((LinearIndicatorSpec) this.spec).trackThickness;
    }

    @Override
    public final int getPreferredWidth() {
        return -1;
    }
}
