/*
 * Shared drawable state wrapping a ConstantStateSource; each newDrawable call builds a fresh
 * GifDrawable over this same state and ignores any Resources passed.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableConstantState extends Drawable.ConstantState {
    public final ConstantStateSource delegate;

    public DrawableConstantState(ConstantStateSource constantStateSource) {
        this.delegate = constantStateSource;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        // Zero reports that no configuration change invalidates this state.
        return 0;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        return new GifDrawable(this);
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources) {
        return new GifDrawable(this);
    }
}
