/*
 * Constant state for TintedDrawable that holds a tint list, tint mode, configuration mask and a
 * wrapped drawable's constant state. Each newDrawable call builds a TintedDrawable from this
 * object.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class TintedConstantState extends Drawable.ConstantState {
    public ColorStateList tint = null;
    public PorterDuff.Mode tintMode = WrappingDrawable.DEFAULT_TINT_MODE;
    public int changingConfigurations;
    public Drawable.ConstantState delegateState;

    /**
     * Copy constructor; given null, the new state has no tint, WrappingDrawable's default mode,
     * mask 0 and no delegate.
     */
    public TintedConstantState(
            TintedConstantState tintedConstantState) {
        // The delegate state and tint list are copied by reference, so both states share them.
        if (tintedConstantState != null) {
            this.changingConfigurations
                    = tintedConstantState.changingConfigurations;
            this.delegateState
                    = tintedConstantState.delegateState;
            this.tint
                    = tintedConstantState.tint;
            this.tintMode
                    = tintedConstantState.tintMode;
        }
    }

    @Override
    public final int getChangingConfigurations() {
        int changingConfigurations = this.changingConfigurations;

        Drawable.ConstantState delegateState = this.delegateState;

        int delegateConfig;
        if (delegateState != null) {
            delegateConfig = delegateState.getChangingConfigurations();
        } else {
            delegateConfig = 0;
        }

        // For example, an own mask of 0x4 with a delegate mask of 0x200 gives 0x204; with no
        // delegate, only the own mask is returned.
        return changingConfigurations | delegateConfig;
    }

    @Override
    public final Drawable newDrawable() {
        return new TintedDrawable(this, null);
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        return new TintedDrawable(this, resources);
    }
}
