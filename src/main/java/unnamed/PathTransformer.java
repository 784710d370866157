/*
 * Gives subclasses one shared Matrix instance and an abstract transformPath hook.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public abstract class PathTransformer {
    public final Matrix matrix = new Matrix();

    public abstract void transformPath(Matrix transformMatrix, Path path);
}
