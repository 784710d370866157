/*
 * Implements uj4's view operations by calling the matching View platform methods directly for
 * bounds, transition alpha and matrix transforms. Visibility is the exception and is delegated to
 * mp3.i.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

public final class ViewUtilsImpl extends uj4 {
    public ViewUtilsImpl() {
    }

    @Override
    public final void q(View v, int left, int top, int right, int bottom) {
        // Sets all four edges of the view in a single call.
        v.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public final void r(int visibility, View v) {
        mp3.i(visibility, v);
    }

    @Override
    public final float t(View v) {
        return v.getTransitionAlpha();
    }

    @Override
    public final void u(View v, float alpha) {
        v.setTransitionAlpha(alpha);
    }

    @Override
    public final void v(View v, Matrix matrix) {
        v.transformMatrixToGlobal(matrix);
    }

    @Override
    public final void w(View v, Matrix matrix) {
        v.transformMatrixToLocal(matrix);
    }
}
