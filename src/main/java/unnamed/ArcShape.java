/*
 * Appends an arc to a path that lives in transformed coordinates: the path is mapped back with the
 * inverse of the given matrix, the arc from the stored bounds and angles is added there, and the
 * path is mapped forward again.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcShape extends PathSegment {
    public float startAngle;
    public float sweepAngle;
    public float left;
    public float top;
    public float right;
    public float bottom;

    public static final RectF TEMP_RECT = new RectF();

    public ArcShape(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final void applyToPath(Matrix matrix, Path path) {
        // The inverse is written into the inherited matrix object, overwriting whatever it held
        // before.
        Matrix inverse = this.matrix;
        matrix.invert(inverse);
        path.transform(inverse);
        // TEMP_RECT is shared by every instance and rewritten on each call.
        TEMP_RECT.set(this.left, this.top, this.right, this.bottom);
        // With forceMoveTo false, a line joins the path's current point to the start of the arc.
        path.arcTo(TEMP_RECT, this.startAngle, this.sweepAngle, false);
        path.transform(matrix);
    }
}
