/*
 * Handles a tap on a station row of a SmartStationAdapter. It hands the station to the listener's
 * view model through addSmartStation, clears the adapter's old selection, stores this station as
 * selectedStation, flags it selected and redraws only the position captured when the listener was
 * built.
 */
package unnamed;

import android.view.View;

import com.evsaro.baseapp.data.models.activestations.ActiveStationModel;

public final class ActiveStationClickListener implements View.OnClickListener {
    public final int kind;
    public final SmartStationAdapter owner;
    public final ActiveStationModel station;
    public final int position;

    public ActiveStationClickListener(SmartStationAdapter owner, ActiveStationModel station, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.station = station;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        ActiveStationModel activeStationModel = this.station;
        SmartStationAdapter owner = this.owner;
        // Both branches run the same steps, so kind does not change the outcome.
        // clearSelectedStation runs before selectedStation is reassigned, so anything it reads
        // from that field still refers to the previous station.
        switch (kind) {
            default:
                owner.listener.getViewModel().addSmartStation(activeStationModel);
                owner.clearSelectedStation();
                owner.selectedStation = activeStationModel;
                activeStationModel.setSelected(true);
                owner.notifyItemChanged(position);
                break;
            case 0:
                owner.listener.getViewModel().addSmartStation(activeStationModel);
                owner.clearSelectedStation();
                owner.selectedStation = activeStationModel;
                activeStationModel.setSelected(true);
                owner.notifyItemChanged(position);
        }
    }
}
