/*
 * Supplies the Material bottom-navigation item layout and default item margin resources to the
 * FloatingPanel base, which it constructs with a null argument.
 */
package unnamed;

import com.google.android.material.R$dimen;
import com.google.android.material.R$layout;

public final class BottomNavItemStyle extends FloatingPanel {
    @Override
    public int getItemLayoutResId() {
        return R$layout.design_bottom_navigation_item;
    }

    @Override
    public int getItemDefaultMarginResId() {
        return R$dimen.design_bottom_navigation_margin;
    }

    protected BottomNavItemStyle() {
        super(null);
    }
}
