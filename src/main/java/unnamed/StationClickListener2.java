package unnamed;

import android.view.View;

import com.evsaro.baseapp.data.models.routestation.RouteStation;

/**
 * Click on a StationListAdapter row: tells the adapter's listener (the where-is-my-bus fragment)
 * that the row's station was picked; the selection comes back to the adapter through the view
 * model. Selected rows build it station first, the others adapter first; index only tells the rows
 * apart.
 */
public final class StationClickListener2 implements View.OnClickListener {
    public final StationListAdapter owner;
    public final RouteStation station;
    public final int position;
    public final int index;

    public StationClickListener2(StationListAdapter owner, RouteStation station, int position, int index) {
        this.owner = owner;
        this.station = station;
        this.position = position;
        this.index = index;
    }

    public StationClickListener2(RouteStation station, StationListAdapter owner, int position, int index) {
        this(owner, station, position, index);
    }

    @Override
    public final void onClick(View view) {
        owner.listener.selectStation(station);
    }
}
