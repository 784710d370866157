/*
 * Forwards a click on a navigation menu view to the adapter's NavMenuHandler, together with the
 * NavMenu bound at construction.
 */
package unnamed;

import android.view.View;

public final class NavMenuClickListener implements View.OnClickListener {
    public final int variant;
    public final NavMenuAdapter owner;
    public final NavMenu navMenu;

    public NavMenuClickListener(NavMenuAdapter navMenuAdapter, NavMenu navMenu, int variant) {
        this.variant = variant;
        this.owner = navMenuAdapter;
        this.navMenu = navMenu;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int variant = this.variant;
        NavMenu navMenu = this.navMenu;
        NavMenuAdapter navMenuAdapter = this.owner;
        // Variant 0 and every other variant run the same steps. The listener is read at click
        // time, so a handler set or cleared later still applies, and a null listener turns the
        // click into a no-op.
        switch (variant) {
            case 0: {
                NavMenuHandler navMenuAction = navMenuAdapter.listener;
                if (navMenuAction != null) {
                    navMenuAction.handleAction(navMenu);
                    return;
                }
                return;
            }
            default: {
                NavMenuHandler navMenuAction = navMenuAdapter.listener;
                if (navMenuAction != null) {
                    navMenuAction.handleAction(navMenu);
                    return;
                }
                return;
            }
        }
    }
}
