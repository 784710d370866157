/*
 * Holds one RouteMapActivity reference fixed at construction.
 */
package unnamed;

import com.evsaro.baseapp.ui.common.routemap.RouteMapActivity;

public final class RouteMapActivityRef {
    public final RouteMapActivity activity;

    public RouteMapActivityRef(RouteMapActivity activity) {
        this.activity = activity;
    }
}
