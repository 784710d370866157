/*
 * Dispatches the drawable callbacks a and b on a kind number fixed at construction. Kinds 0 and 1
 * cast the view to sm, and any other kind casts it to a MaterialCheckBox whose tint list k is
 * applied to the drawable.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class DrawableCallback extends AnimationListener {
    public final int kind;
    public final View view;

    public DrawableCallback(int kind, View view) {
        super();
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void a(Drawable drawable) {
        int kind = this.kind;
        View view = this.view;
        switch (kind) {
            case 0: {
                sm indicator = (sm) view;
                indicator.setIndeterminate(false);
                indicator.b(indicator.b, indicator.c);
                break;
            }
            case 1: {
                sm indicator = (sm) view;
                if (!indicator.g) {
                    indicator.setVisibility(indicator.h);
                }
                break;
            }
            // Every kind other than 0 or 1 lands here and passes the checkbox's whole tint list to
            // et0.h; nothing happens when k is null.
            default: {
                ColorStateList tintList = ((MaterialCheckBox) view).k;
                if (tintList != null) {
                    et0.h(drawable, tintList);
                }
                break;
            }
        }
    }

    @Override
    public final void b(Drawable drawable) {
        // Only kind 2 acts here. It resolves one color from the tint list for the checkbox's state
        // array u, falling back to the default color, and passes it to et0.g. Every other kind
        // does nothing.
        switch (kind) {
            case 2: {
                MaterialCheckBox checkBox = (MaterialCheckBox) view;
                ColorStateList tintList = checkBox.k;
                if (tintList != null) {
                    et0.g(drawable, tintList.getColorForState(checkBox.u, tintList.getDefaultColor()));
                    break;
                }
                break;
            }
        }
    }
}
