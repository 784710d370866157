/*
 * Handles a click on a route station row by passing the row's model to the adapter's station
 * listener. Both branches of the type switch make the same call, so the value of type does not
 * change the outcome.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.evsaro.baseapp.ui.common.routestations.list.RouteStationUiModel;

public final class RouteStationClickListener implements View.OnClickListener {
    public final int type;

    public final RouteStationListAdapter adapter;

    public final RouteStationUiModel routeStationUiModel;

    public RouteStationClickListener(RouteStationListAdapter adapter, RouteStationUiModel routeStationUiModel, int type) {
        this.type = type;
        this.adapter = adapter;
        this.routeStationUiModel = routeStationUiModel;
    }

    @Override
    public final void onClick(View it) {
        RouteStationUiModel routeStationUiModel = this.routeStationUiModel;
        RouteStationListAdapter adapter = this.adapter;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(routeStationUiModel, "$routeStationUiModel");
                // The listener is fetched from the adapter at click time, not stored when the
                // click handler is built, so the click reaches whatever listener the adapter holds
                // then.
                adapter.getListener().onStationSelected(routeStationUiModel);
                return;
            default:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(routeStationUiModel, "$routeStationUiModel");
                adapter.getListener().onStationSelected(routeStationUiModel);
                return;
        }
    }
}
