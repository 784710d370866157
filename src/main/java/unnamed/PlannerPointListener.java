package unnamed;

import com.evsaro.baseapp.ui.common.planner.TripPlannerActivity;
import com.google.android.gms.maps.model.LatLng;

/** What a PlannerPointDialog answers to: the planner screen and the map point being placed. */
public final class PlannerPointListener {
    public final TripPlannerActivity activity;
    public final LatLng point;

    public PlannerPointListener(TripPlannerActivity activity, LatLng point) {
        this.activity = activity;
        this.point = point;
    }
}
