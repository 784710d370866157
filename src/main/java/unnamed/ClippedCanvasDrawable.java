/*
 * Draws the inherited shape while leaving the shape state's excludedBounds rectangle unpainted;
 * when those bounds are empty it draws straight through.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Region;
import android.os.Build;

public final class ClippedCanvasDrawable extends ClippableShapeDrawable {
    protected ClippedCanvasDrawable() {
        super(null);
    }

    @Override
    public final void drawShape(Canvas canvas) {
        if (!shapeState.excludedBounds.isEmpty()) {
            canvas.save();
            // API 26 and up clip through the helper, while older releases subtract the rectangle
            // with Region.Op.DIFFERENCE; save and restore keep the clip out of later drawing.
            if (Build.VERSION.SDK_INT >= 26) {
                CanvasHelper.clipOutRect(canvas, shapeState.excludedBounds);
            } else {
                canvas.clipRect(shapeState.excludedBounds, Region.Op.DIFFERENCE);
            }
            super.drawShape(canvas);
            canvas.restore();
            return;
        }
        super.drawShape(canvas);
    }
}
