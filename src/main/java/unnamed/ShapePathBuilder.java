/*
 * Builds a shape outline as two lists: path operations that drawPath later replays onto an android
 * Path, and edge entries, which are lines plus the arcs between them, tracked by a shadow angle.
 * lineTo appends a line to both lists. Before the line's edge entry it adds an arc turning from
 * the current shadow angle to the line's angle. reset clears both lists and sets the start point
 * and angles; the constructor starts at the origin with angle 270.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class ShapePathBuilder {
    public final ArrayList edges = new ArrayList<>();
    public final ArrayList operations = new ArrayList<>();

    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public float currentShadowAngle;
    public float endShadowAngle;

    public ShapePathBuilder() {
        reset(0.0f, 0.0f, 270.0f, 0.0f);
    }

    public final void arcToAngle(float angle) {
        if (this.currentShadowAngle == angle) {
            return;
        }
        // Sweep is the turn folded into 0..360: going from 350 to 10 gives (10 - 350 + 360) % 360
        // = 20. A turn over 180 adds no arc and leaves the current angle unchanged.
        float sweep = ((angle - this.currentShadowAngle) + 360.0f) % 360.0f;
        if (sweep > 180.0f) {
            return;
        }
        ArcShape arcPathOperation = new ArcShape(this.endX, this.endY, this.endX, this.endY);
        arcPathOperation.startAngle = this.currentShadowAngle;
        arcPathOperation.sweepAngle = sweep;
        this.edges.add(new EdgeTreatmentBuilder(arcPathOperation));
        this.currentShadowAngle = angle;
    }

    public final void drawPath(Matrix matrix, Path path) {
        int size = this.operations.size();
        for (int i = 0; i < size; i++) {
            ((PathOperation) this.operations.get(i)).applyToPath(matrix, path);
        }
    }

    public final void lineTo(float x, float y) {
        LinePathOperation linePathOperation = new LinePathOperation();
        linePathOperation.endX = x;
        linePathOperation.endY = y;
        this.operations.add(linePathOperation);
        LineShadowOperation shadowOperation = new LineShadowOperation(linePathOperation, this.endX, this.endY);
        // The line's angle plus 270 is both the angle the arc turns to and the new current angle
        // once the line is added.
        float angle = shadowOperation.getAngle() + 270.0f;
        float endAngle = shadowOperation.getAngle() + 270.0f;
        arcToAngle(angle);
        this.edges.add(shadowOperation);
        this.currentShadowAngle = endAngle;
        this.endX = x;
        this.endY = y;
    }

    public final void reset(float x, float y, float shadowStartAngle, float shadowSweepAngle) {
        this.startX = x;
        this.startY = y;
        this.endX = x;
        this.endY = y;
        this.currentShadowAngle = shadowStartAngle;
        // Example: a start angle of 270 with a sweep of 180 gives an end angle of 450 % 360 = 90.
        this.endShadowAngle = (shadowStartAngle + shadowSweepAngle) % 360.0f;
        this.operations.clear();
        this.edges.clear();
    }
}
