package unnamed;

import android.view.View;

import com.evsaro.baseapp.data.models.activestations.ActiveStationModel;

/**
 * Clicks on a SmartStationAdapter row: kinds 0 and 2 (the row) open the station's detail, kinds 1
 * and 3 (the direction chip) start navigation to it, through the adapter's fragment.
 */
public final class StationChipClickListener implements View.OnClickListener {
    public final SmartStationAdapter owner;
    public final ActiveStationModel station;
    public final int kind;

    public StationChipClickListener(SmartStationAdapter owner, ActiveStationModel station, int kind) {
        this.owner = owner;
        this.station = station;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1 || kind == 3) {
            owner.listener.navigateToStation(station);
        } else {
            owner.listener.openStationDetail(station);
        }
    }
}
