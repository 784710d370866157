package unnamed;

import com.evsaro.baseapp.ui.common.smartstations.SmartStationsActivity;

public final class SmartStationsListener implements ItemClickHandler, IntCallback {
    public final int kind;
    public final SmartStationsActivity activity;

    public SmartStationsListener(SmartStationsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Selects the clicked station; kind 0 also selects it in the station list.
     * @param event station click event
     * @return always true
     */
    @Override
    public final boolean onItemClick(ListItem event) {
        switch (kind) {
            case 0: {
                StationListItem stationEvent = (StationListItem) event;
                int i = SmartStationsActivity.STABLE;
                Intrinsics.e0(this.activity, "");
                this.activity.getViewModel().selectStation(stationEvent.station);
                ((StationListAdapter) this.activity.stationAdapter.getValue()).select(stationEvent);
                return true;
            }
            default: {
                StationListItem stationEvent = (StationListItem) event;
                int i = SmartStationsActivity.STABLE;
                Intrinsics.e0(this.activity, "");
                this.activity.getViewModel().selectStation(stationEvent.station);
                return true;
            }
        }
    }

    /**
     * Moves the slider to the given position when it exists.
     * @param i slider position
     */
    @Override
    public final void onIndexChanged(int i) {
        int i1 = SmartStationsActivity.STABLE;
        Intrinsics.e0(this.activity, "");
        SliderController slider = this.activity.slider;
        if (slider != null) {
            slider.scrollTo(i);
        }
    }
}
