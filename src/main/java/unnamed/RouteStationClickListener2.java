/*
 * Click listener for a station row that asks the adapter's listener, cast to WhereIsMyBusFragment,
 * to open the detail view for the station captured at construction. The index selects a switch
 * case, but every case, default included, runs the same null checks and the same call. So any
 * index value gives the same result.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.evsaro.baseapp.data.models.routestation.RouteStation;

public final class RouteStationClickListener2 implements View.OnClickListener {
    /**
     * Only selects the switch case and is used nowhere else.
     */
    public final int index;
    public final StationListAdapter owner;
    public final RouteStation station;

    public RouteStationClickListener2(StationListAdapter adapter, RouteStation station, int index) {
        this.index = index;
        this.owner = adapter;
        this.station = station;
    }

    @Override
    public final void onClick(View it) {
        int i = this.index;
        RouteStation station = this.station;
        StationListAdapter adapter = this.owner;
        switch (i) {
            case 0:
                // Both captured values are checked before use, so a null fails here with an
                // exception instead of inside the fragment.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(station, "$station");
                ((WhereIsMyBusFragment) adapter.listener).openStationDetail(station);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(station, "$station");
                ((WhereIsMyBusFragment) adapter.listener).openStationDetail(station);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(station, "$station");
                ((WhereIsMyBusFragment) adapter.listener).openStationDetail(station);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(station, "$station");
                ((WhereIsMyBusFragment) adapter.listener).openStationDetail(station);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(station, "$station");
                ((WhereIsMyBusFragment) adapter.listener).openStationDetail(station);
                return;
            // Indices outside 0 to 4 reach this case and behave like the others.
            default:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(station, "$station");
                ((WhereIsMyBusFragment) adapter.listener).openStationDetail(station);
                return;
        }
    }
}
