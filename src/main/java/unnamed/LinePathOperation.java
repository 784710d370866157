/*
 * Appends a straight segment to (endX, endY) in untransformed coordinates. The path is mapped back
 * through the inverse of matrix, extended, and then mapped forward again.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public final class LinePathOperation extends so3 {
    public float endX;
    public float endY;

    @Override
    public final void a(Matrix matrix, Path path) {
        Matrix inverse = this.a;
        matrix.invert(inverse);
        path.transform(inverse);
        path.lineTo(this.endX, this.endY);
        path.transform(matrix);
    }
}
