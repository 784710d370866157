/*
 * Routes clicks on the trip planner screen to one of five actions, chosen by the code given at
 * construction. Code 0 steps back, 1 swaps origin and destination in the view model's state flows,
 * 2 loads the route, and 3 opens trip options. Any other code opens the issue report, or the login
 * prompt when there are no user preferences. One class serves several views, each with its own
 * code, and all work goes through the held activity.
 */
package unnamed;

import com.google.android.gms.maps.model.Marker;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.evsaro.baseapp.ui.common.planner.TripPlannerActivity;
import com.evsaro.baseapp.ui.common.planner.TripPlannerViewModel;
import com.evsaro.baseapp.utils.report.ScreenCode;
import com.google.android.gms.maps.model.LatLng;

public final class TripPlannerClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 3 have their own cases; every other value falls through to the report branch.
     */
    public final int action;
    public final TripPlannerActivity activity;

    public TripPlannerClickListener(TripPlannerActivity tripPlannerActivity, int action) {
        this.action = action;
        this.activity = tripPlannerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        TripPlannerActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                activity.goToPreviousStep();
                return;
            }
            case 1: {
                TripPlannerViewModel viewModel = activity.getViewModel();
                // When both points are empty, nothing happens. When only one is set, the other
                // side ends up null: origin A with no destination becomes no origin and a
                // destination that is a copy of A.
                MutableStateFlow stateFlow = viewModel.getFromLocation();
                // Swap origin and destination, copying each one
                if (stateFlow.getValue() != null || viewModel.getToLocation().getValue() != null) {
                    // Both copies are built before either flow is written. Otherwise the later
                    // read would see the value already swapped in, and both points would end up
                    // the same.
                    StationsAndPoiCenterResult newFrom;
                    StationsAndPoiCenterResult newTo;
                    // newFrom is a new StationsAndPoiCenterResult that holds every field of the
                    // current destination, not the same object.
                    if (viewModel.getToLocation().getValue() != null) {
                        StationsAndPoiCenterResult value = (StationsAndPoiCenterResult) viewModel.getToLocation().getValue();
                        Integer id = value.getId();
                        StationsAndPoiCenterResult value2 = (StationsAndPoiCenterResult) viewModel.getToLocation().getValue();
                        Integer type = value2.getType();
                        StationsAndPoiCenterResult value3 = (StationsAndPoiCenterResult) viewModel.getToLocation().getValue();
                        Integer stationOrPoiId = value3.getStationOrPoiId();
                        StationsAndPoiCenterResult value4 = (StationsAndPoiCenterResult) viewModel.getToLocation().getValue();
                        Integer zoneTypeId = value4.getZoneTypeId();
                        StationsAndPoiCenterResult value5 = (StationsAndPoiCenterResult) viewModel.getToLocation().getValue();
                        String stationOrPoiName = value5.getStationOrPoiName();
                        StationsAndPoiCenterResult value6 = (StationsAndPoiCenterResult) viewModel.getToLocation().getValue();
                        String latitude = value6.getLatitude();
                        StationsAndPoiCenterResult value7 = (StationsAndPoiCenterResult) viewModel.getToLocation().getValue();
                        String longitude = value7.getLongitude();
                        StationsAndPoiCenterResult value8 = (StationsAndPoiCenterResult) viewModel.getToLocation().getValue();
                        Boolean isActive = value8.isActive();
                        StationsAndPoiCenterResult value9 = (StationsAndPoiCenterResult) viewModel.getToLocation().getValue();
                        Float distance = value9.getDistance();
                        StationsAndPoiCenterResult value10 = (StationsAndPoiCenterResult) viewModel.getToLocation().getValue();
                        // The constructor takes selected before distance, which differs from the
                        // order the getters are read in.
                        newFrom = new StationsAndPoiCenterResult(id, type, stationOrPoiId, zoneTypeId, stationOrPoiName, latitude, longitude, isActive, value10.getSelected(), distance);
                    } else {
                        newFrom = null;
                    }
                    // Mirrors the block above: copies the current origin into newTo, or leaves
                    // newTo null when there is no origin.
                    if (stateFlow.getValue() != null) {
                        StationsAndPoiCenterResult value11 = (StationsAndPoiCenterResult) stateFlow.getValue();
                        Integer id2 = value11.getId();
                        StationsAndPoiCenterResult value12 = (StationsAndPoiCenterResult) stateFlow.getValue();
                        Integer type2 = value12.getType();
                        StationsAndPoiCenterResult value13 = (StationsAndPoiCenterResult) stateFlow.getValue();
                        Integer stationOrPoiId2 = value13.getStationOrPoiId();
                        StationsAndPoiCenterResult value14 = (StationsAndPoiCenterResult) stateFlow.getValue();
                        Integer zoneTypeId2 = value14.getZoneTypeId();
                        StationsAndPoiCenterResult value15 = (StationsAndPoiCenterResult) stateFlow.getValue();
                        String stationOrPoiName2 = value15.getStationOrPoiName();
                        StationsAndPoiCenterResult value16 = (StationsAndPoiCenterResult) stateFlow.getValue();
                        String latitude2 = value16.getLatitude();
                        StationsAndPoiCenterResult value17 = (StationsAndPoiCenterResult) stateFlow.getValue();
                        String longitude2 = value17.getLongitude();
                        StationsAndPoiCenterResult value18 = (StationsAndPoiCenterResult) stateFlow.getValue();
                        Boolean isActive2 = value18.isActive();
                        StationsAndPoiCenterResult value19 = (StationsAndPoiCenterResult) stateFlow.getValue();
                        Float distance2 = value19.getDistance();
                        StationsAndPoiCenterResult value20 = (StationsAndPoiCenterResult) stateFlow.getValue();
                        newTo = new StationsAndPoiCenterResult(id2, type2, stationOrPoiId2, zoneTypeId2, stationOrPoiName2, latitude2, longitude2, isActive2, value20.getSelected(), distance2);
                    } else {
                        newTo = null;
                    }
                    // Between these two writes, a collector can see the new origin while the
                    // destination still holds its old value.
                    stateFlow.setValue(newFrom);
                    viewModel.getToLocation().setValue(newTo);
                    return;
                }
                return;
            }
            case 2: {
                // Plans the route between the start and end points.
                activity.getViewModel().loadRoute();
                return;
            }
            case 3: {
                // The tag "DialogTripOptions" is how the fragment manager can find this dialog
                // again.
                new TripOptionsDialog().show(activity.getSupportFragmentManager(), "DialogTripOptions");
                return;
            }
            default: {
                // Reporting an issue needs a signed-in user
                if (((BaseApplication) activity.getApplicationContext()).getUserPreferences() == null) {
                    // The application context is cast to BaseApplication, so the app's Application
                    // class must be one. Null user preferences send the user to the login prompt
                    // only.
                    activity.showLoginRequireDialog();
                    return;
                }
                // The report dialog is given ScreenCode.TRIP_PLANNER together with the activity's
                // fragment manager.
                ReportIssueDialog reportIssueDialog = new ReportIssueDialog();
                ScreenCode screenCode = ScreenCode.TRIP_PLANNER;
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                reportIssueDialog.show(supportFragmentManager, screenCode);
                return;
            }
        }
    }
}
