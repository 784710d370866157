/*
 * Shareable constant state for a vector drawable, holding the path renderer together with tint,
 * tint mode, mirroring and configuration flags; each drawable it creates is a VectorImageDrawable
 * built over this same state.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class VectorState extends Drawable.ConstantState {
    public Bitmap cachedBitmap;
    public ColorStateList cachedTint;
    public PorterDuff.Mode cachedTintMode;
    public int cachedRootAlpha;
    public boolean cachedAutoMirrored;
    public boolean cacheDirty;
    public Paint tempPaint;
    public ColorStateList tint = null;
    public PorterDuff.Mode tintMode = VectorImageDrawable.DEFAULT_TINT_MODE;
    public PathRenderer state;
    public int changingConfigurations;
    public boolean autoMirrored;

    /**
     * The copy builds a new PathRenderer from the source's renderer and gives it its own copies of
     * the stroke and fill paints when they exist; tint and tint mode are shared references. With a
     * null source, state stays null.
     */
    public VectorState(VectorState other) {
        if (other != null) {
            changingConfigurations = other.changingConfigurations;
            state = new PathRenderer(other.state);
            if (other.state.strokePaint != null) {
                state.strokePaint = new Paint(other.state.strokePaint);
            }
            if (other.state.fillPaint != null) {
                state.fillPaint = new Paint(other.state.fillPaint);
            }
            tint = other.tint;
            tintMode = other.tintMode;
            autoMirrored = other.autoMirrored;
        }
    }

    @Override
    public int getChangingConfigurations() {
        return changingConfigurations;
    }

    @Override
    public final Drawable newDrawable() {
        return new VectorImageDrawable(this);
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        // The Resources argument is ignored, so both overloads produce the same kind of drawable.
        return new VectorImageDrawable(this);
    }

    /**
     * The default state starts with a fresh renderer, no tint and the default tint mode.
     */
    public VectorState() {
        state = new PathRenderer();
    }
}
