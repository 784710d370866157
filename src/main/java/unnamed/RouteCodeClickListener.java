/*
 * Handles a click on a route code row by asking the holder's callback to open the route screen for
 * the row's item. Both branches of the type switch make the same call, so the value of type does
 * not change the outcome.
 */
package unnamed;

import android.view.View;

import com.evsaro.baseapp.data.models.routes.RouteCodeResult;
import com.evsaro.baseapp.ui.common.routeandstation.SelectableListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RouteCodeClickListener implements View.OnClickListener {
    public final int type;

    public final RouteCodeListHolder holder;

    public final RouteCodeResult result;

    public RouteCodeClickListener(RouteCodeListHolder holder, RouteCodeResult result, int type) {
        this.type = type;
        this.holder = holder;
        this.result = result;
    }

    @Override
    public final void onClick(View it) {
        RouteCodeResult dataItem = this.result;
        RouteCodeListHolder holder = this.holder;
        switch (this.type) {
            case 0:
                // Fails fast if the holder or the item is null.
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(dataItem, "$dataItem");
                ((SelectableListActivity) holder.callback).openRouteScreen(dataItem);
                return;
            default:
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(dataItem, "$dataItem");
                ((SelectableListActivity) holder.callback).openRouteScreen(dataItem);
                return;
        }
    }
}
