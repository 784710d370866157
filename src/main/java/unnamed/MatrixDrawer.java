/*
 * Base for drawers that render a PathNode onto a Canvas with a given Matrix. Each instance owns a
 * Matrix, and all instances share one static scratch Matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class MatrixDrawer {
    public static final Matrix scratch = new Matrix();
    public final Matrix matrix = new Matrix();

    public abstract void draw(Matrix matrix, PathNode pathNode, int i, Canvas canvas);
}
