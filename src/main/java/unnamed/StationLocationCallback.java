/*
 * Handles each location update for StationLandService. An update at the last position is skipped;
 * otherwise the stations are sorted against the current location and the first becomes the near
 * station, whose coordinates are written into the service's nearStationLocation. A count of
 * stations remaining to the target is computed. When a new near station is within the alarm
 * distance, a status notification is posted, plus an alert for two or three stations left, one
 * left, or arrival. nearStation and lastLocation record progress between updates.
 */
package unnamed;

import com.google.android.gms.location.LocationCallback;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import com.evsaro.coreapp.R;
import android.app.Notification;
import android.app.NotificationManager;
import android.location.Location;

import com.evsaro.baseapp.ui.common.routestations.StationLandService;
import com.evsaro.baseapp.ui.common.routestations.list.RouteStationUiModel;
import com.evsaro.logger.Logger;
import com.google.android.gms.location.LocationResult;

import java.util.ArrayList;
import java.util.List;

public final class StationLocationCallback extends LocationCallback {
    public final StationLandService service;

    public StationLocationCallback(StationLandService stationLandService) {
        this.service = stationLandService;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        Intrinsics.checkNotNullParameter(locationResult, "locationResult");
        StationLandService stationLandService = this.service;
        Location previousLocation = stationLandService.lastLocation;
        // A missing previous or new location maps to null, so two missing fixes count as the same
        // position and the update returns early.
        Double valueOf = previousLocation == null ? null : previousLocation.getLatitude();
        Location resultLocation = locationResult.getLastLocation();
        Double valueOf2 = resultLocation == null ? null : resultLocation.getLatitude();
        // An update at the same position as the last handled one is ignored.
        if (valueOf == null ? valueOf2 == null : valueOf2 != null && valueOf.doubleValue() == valueOf2.doubleValue()) {
            Location previousLocation2 = stationLandService.lastLocation;
            Double valueOf3 = previousLocation2 == null ? null : previousLocation2.getLongitude();
            Location resultLocation2 = locationResult.getLastLocation();
            Double valueOf4 = resultLocation2 != null ? resultLocation2.getLongitude() : null;
            // Both coordinates must match exactly; the same latitude with a longitude that differs
            // by 0.00001 still proceeds.
            if (valueOf3 == null ? valueOf4 == null : valueOf4 != null && valueOf3.doubleValue() == valueOf4.doubleValue()) {
                return;
            }
        }
        Location currentLocation = locationResult.getLastLocation();
        if (currentLocation != null) {
            Logger logger = Logger.INSTANCE;
            Double latitude = currentLocation.getLatitude();
            double d2 = 0.0d;
            double doubleValue = latitude == null ? 0.0d : latitude.doubleValue();
            Double longitude = currentLocation.getLongitude();
            if (longitude != null) {
                d2 = longitude.doubleValue();
            }
            logger.logInfo(this, "StationLandService", "onLocationResult : lat-> " + doubleValue + " lng-> " + d2);
            // With no station list, the sorted list and the near station both stay null.
            ArrayList arrayList = stationLandService.allStations;
            RouteStationUiModel routeStationUiModel = null;
            // The list is sorted into a new list with a comparator built from the current
            // location; its first element becomes the near station, or null when the list is
            // empty.
            List sortedWith = arrayList == null ? null : CollectionsKt.sortedWith(arrayList, new SortComparator(currentLocation, 2));
            if (sortedWith != null) {
                routeStationUiModel = (RouteStationUiModel) CollectionsKt.firstOrNull(sortedWith);
            }
            // The service's shared Location object is overwritten in place; with no near station
            // it becomes 0.0, 0.0, which the distance check below never uses because that check
            // requires a station.
            Location nearStationLocation = stationLandService.nearStationLocation;
            Double stationLatitude = routeStationUiModel == null ? null : routeStationUiModel.getLatitude();
            nearStationLocation.setLatitude(stationLatitude == null ? 0.0d : stationLatitude.doubleValue());
            Double stationLongitude = routeStationUiModel == null ? null : routeStationUiModel.getLongitude();
            nearStationLocation.setLongitude(stationLongitude == null ? 0.0d : stationLongitude.doubleValue());
            if (routeStationUiModel == null) {
                Logger.INSTANCE.logInfo(this, "StationLandService", "onLocationResult : nearStation is null");
            } else {
                Double nearLatitude = nearStationLocation.getLatitude();
                double doubleValue2 = nearLatitude == null ? 0.0d : nearLatitude.doubleValue();
                Double nearLongitude = nearStationLocation.getLongitude();
                double doubleValue3 = nearLongitude == null ? 0.0d : nearLongitude.doubleValue();
                // The log shows -1 for a sequence or id that valueOrDefault finds null.
                int sequenceOrDefault = ActivityNavigator.valueOrDefault(-1, routeStationUiModel.getSequence());
                int stationIdOrDefault = ActivityNavigator.valueOrDefault(-1, routeStationUiModel.getStationId());
                Logger.INSTANCE.logInfo(this, "StationLandService", "onLocationResult : nearStationStopName-> " + routeStationUiModel.getStopName() + " nearStationLocation-> " + doubleValue2 + " " + doubleValue3 + "nearStationSequence-> " + sequenceOrDefault + "nearStationId-> " + stationIdOrDefault);
            }
            Integer sequence;
            // The remaining count is the near station's sequence minus the target's, with a
            // missing target counted as 0; near 7 and target 4 give 3, and abs turns near 4 and
            // target 7 into 3 as well. With no near station the count is 0.
            if (routeStationUiModel == null) {
                sequence = null;
            } else {
                RouteStationUiModel targetStation = stationLandService.targetStation;
                int valueOrDefault = ActivityNavigator.valueOrDefault(0, targetStation != null ? Integer.valueOf(targetStation.getSequence()) : null);
                sequence = routeStationUiModel.getSequence() - valueOrDefault;
            }
            int abs = Math.abs(ActivityNavigator.valueOrDefault(0, sequence));
            Logger.INSTANCE.logInfo(this, "StationLandService", "remainingStationCount-> " + abs);
            // Alerts fire only for a station that differs from the last one stored in nearStation
            // and lies within alarmTriggerDistance of the current fix, since distanceTo returns
            // metres.
            if (routeStationUiModel != null && !Intrinsics.areEqual(routeStationUiModel, stationLandService.nearStation) && nearStationLocation.distanceTo(currentLocation) <= stationLandService.alarmTriggerDistance) {
                int i = R.string.station_land_service_station_name_with_remaining_distance;
                Object[] objArr2 = new Object[2];
                RouteStationUiModel targetStation2 = stationLandService.targetStation;
                String targetStopName = targetStation2 != null ? targetStation2.getStopName() : null;
                // A missing target name is shown as an empty string; the second argument is the
                // remaining count as text.
                objArr2[0] = targetStopName == null ? "" : targetStopName;
                objArr2[1] = String.valueOf(abs);
                String string = stationLandService.getString(i, objArr2);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                Notification buildNotification = stationLandService.buildNotification(string, true);
                ((NotificationManager) stationLandService.notificationManager.getValue()).notify(100029, buildNotification);
                // Built here but invoked only in the arrival branch.
                ActionLambda arrivalAction = new ActionLambda(7, this, stationLandService);
                // Two or three remaining stations share one message; a count of 3 takes this
                // branch and formats 3 into the detail line.
                boolean z = 2 <= abs && abs < 4;
                String stopName = routeStationUiModel.getStopName();
                if (z) {
                    String string2 = stationLandService.getString(R.string.station_land_last_third_station, stopName);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    Logger.INSTANCE.logInfo(stationLandService, "StationLandService", "sendLandNotification : message-> ".concat(string2));
                    String string3 = stationLandService.getString(R.string.station_land_service_last_2_3_land_info, String.valueOf(abs));
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    stationLandService.showNotification(string2, string3);
                    // Storing a field-by-field copy of the station in nearStation makes the
                    // areEqual check above skip this station on later updates.
                    stationLandService.nearStation = routeStationUiModel.copy(routeStationUiModel.getStationId(), routeStationUiModel.getStopName(), routeStationUiModel.getSequence(), routeStationUiModel.getLatitude(), routeStationUiModel.getLongitude(), routeStationUiModel.getHasBusLeave(), routeStationUiModel.getDirection(), routeStationUiModel.isNearStation(), routeStationUiModel.isLandNotificationActive());
                } else if (abs == 1) {
                    String string4 = stationLandService.getString(R.string.station_land_service_last_one_station_name_info, stopName);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    Logger.INSTANCE.logInfo(stationLandService, "StationLandService", "sendLandNotification : message-> ".concat(string4));
                    String string5 = stationLandService.getString(R.string.station_land_service_last_one_station_title);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    stationLandService.showNotification(string4, string5);
                    stationLandService.nearStation = routeStationUiModel.copy(routeStationUiModel.getStationId(), routeStationUiModel.getStopName(), routeStationUiModel.getSequence(), routeStationUiModel.getLatitude(), routeStationUiModel.getLongitude(), routeStationUiModel.getHasBusLeave(), routeStationUiModel.getDirection(), routeStationUiModel.isNearStation(), routeStationUiModel.isLandNotificationActive());
                } else {
                    RouteStationUiModel targetStation3 = stationLandService.targetStation;
                    // Arrival needs the near station's id to equal the target's; otherwise, for 0
                    // or 4 or more remaining stations, only the status notification is posted and
                    // nearStation stays unchanged, so the same station can notify again.
                    if (targetStation3 != null && routeStationUiModel.getStationId() == targetStation3.getStationId()) {
                        String string6 = stationLandService.getString(R.string.station_land_service_arrival_title, stopName);
                        Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                        Logger.INSTANCE.logInfo(stationLandService, "StationLandService", "sendLandNotification : message-> ".concat(string6));
                        String string7 = stationLandService.getString(R.string.station_land_service_reach);
                        Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                        stationLandService.showNotification(string6, string7);
                        stationLandService.nearStation = routeStationUiModel.copy(routeStationUiModel.getStationId(), routeStationUiModel.getStopName(), routeStationUiModel.getSequence(), routeStationUiModel.getLatitude(), routeStationUiModel.getLongitude(), routeStationUiModel.getHasBusLeave(), routeStationUiModel.getDirection(), routeStationUiModel.isNearStation(), routeStationUiModel.isLandNotificationActive());
                        // The arrival action runs only after nearStation is set; it was built with
                        // this callback and the service.
                        arrivalAction.invoke();
                    }
                }
            }
        }
        // Reached for every update not skipped above, including one with no location, so a null
        // fix is stored and used in the next comparison.
        stationLandService.lastLocation = locationResult.getLastLocation();
    }
}
