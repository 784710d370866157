/*
 * Draws an animated indicator from two helpers. A drawing delegate paints the background, the base
 * shape and each segment. An indicator state holds each segment's colour and its start and end
 * positions. The constructor points both helpers back at this drawable as their owner. Visibility
 * changes clear the state and prepare it again as needed.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;

public final class LoadingIndicatorDrawable
extends BaseIndicatorDrawable {
    public DrawingDelegate drawState;
    public IndicatorState indicatorState;

    public LoadingIndicatorDrawable(Context context, IndicatorSpecBase baseSpec, DrawingDelegate animatorDelegate, IndicatorState indicatorState) {
        super(context, baseSpec);
        this.drawState = animatorDelegate;
        animatorDelegate.owner = this;
        this.indicatorState = indicatorState;
        indicatorState.drawable = this;
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect rect = new Rect();
        // Drawing is skipped when the bounds are empty, the drawable is hidden or the clip region
        // is empty. The save and restore calls keep the delegate's canvas changes from lasting
        // past this draw.
        if (!this.getBounds().isEmpty() && this.isVisible() && canvas.getClipBounds(rect)) {
            canvas.save();
            DrawingDelegate drawState = this.drawState;
            Rect bounds = this.getBounds();
            float progress = this.getProgress();
            drawState.canvasHelper.prepare();
            drawState.drawBackground(canvas, bounds, progress);
            Paint paint = this.paint;
            this.drawState.drawBase(canvas, paint);
            // Colours and positions are parallel arrays. Segment i uses colour i with positions 2i
            // and 2i+1, so positions needs twice as many entries as colours; three segments use
            // six positions.
            for (int i = 0; i < ((int[]) this.indicatorState.colors).length; ++i) {
                float[] positions = (float[]) this.indicatorState.positions;
                int n = ((int[]) this.indicatorState.colors)[i];
                this.drawState.drawIndicator(canvas, paint, positions[i * 2], positions[i * 2 + 1], n);
            }
            canvas.restore();
            return;
        }
    }

    @Override
    public final boolean setVisibleWithAnimation(boolean visible, boolean restart, boolean animate) {
        boolean changed = super.setVisibleWithAnimation(visible, restart, animate);
        // The state's segments are cleared whenever the animation is not running after the
        // visibility change.
        if (!this.isRunning()) {
            this.indicatorState.clearAll();
        }
        ContentResolver contentResolver = this.context.getContentResolver();
        float scale = Settings.Global.getFloat(contentResolver, "animator_duration_scale", 1.0f);
        // The state is prepared only when the drawable becomes visible, and then only if animating
        // was requested or, on API 22 or lower, the system animator duration scale is above zero.
        if (visible && (animate || Build.VERSION.SDK_INT <= 22 && scale > 0.0f)) {
            this.indicatorState.prepare();
        }
        return changed;
    }

    @Override
    public final int getIntrinsicHeight() {
        // Intrinsic sizes come from the delegate's preferred sizes.
        return this.drawState.getPreferredHeight();
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.drawState.getPreferredWidth();
    }
}
