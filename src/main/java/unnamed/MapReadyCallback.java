package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.RemoteException;

import com.evsaro.baseapp.data.models.activestations.ActiveStationModel;
import com.evsaro.baseapp.ui.common.planner.TripPlannerActivity;
import com.evsaro.baseapp.ui.common.stationdetail.SmartStationDetailActivity;
import com.evsaro.coreapp.R;
import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * One map-ready callback for three screens. Kind 0 is the trip planner, kind 1 is the route map
 * fragment, and any other kind is the smart station detail screen. The owner's type must match the
 * kind, or the casts below throw ClassCastException.
 */
public final class MapReadyCallback implements qi2 {
    public final int kind;
    public final Object owner;

    public MapReadyCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void h(qr googleMap) {
        int i = this.kind;
        Object owner = this.owner;
        switch (i) {
            case 0:
                BaseMapActivity mapActivity = (BaseMapActivity) owner;
                Intrinsics.checkNotNullParameter(mapActivity, "this$0");
                mapActivity.map = googleMap;
                // This branch assumes the map activity is a TripPlannerActivity; any other
                // subclass fails here.
                TripPlannerActivity baseActivity = (TripPlannerActivity) mapActivity;
                if (ActivityNavigator.isDarkTheme(baseActivity)) {
                    qr googleMap2 = baseActivity.map;
                    Intrinsics.checkNotNull(googleMap2);
                    googleMap2.y(MapStyleOptions.X(baseActivity, R.raw.map_style_dark));
                }
                qr googleMap3 = baseActivity.map;
                Intrinsics.checkNotNull(googleMap3);
                // A null, literal "null" or unparsable stored coordinate becomes 0.0. If both fall
                // back, the camera opens at 0,0.
                String str = CoroutineBuilders.lastLatitude;
                double d = 0.0d;
                double parseDouble;
                if (!Intrinsics.areEqual(str, "null")) {
                    try {
                        parseDouble = Double.parseDouble(str);
                    } catch (Exception e) {
                        parseDouble = 0.0d;
                    }
                } else {
                    parseDouble = 0.0d;
                }
                String str2 = CoroutineBuilders.lastLongitude;
                if (!Intrinsics.areEqual(str2, "null")) {
                    try {
                        d = Double.parseDouble(str2);
                    } catch (Exception e) {
                        // an unparsable longitude stays 0.0
                    }
                }
                googleMap3.e(l05.v(new LatLng(parseDouble, d), 15.0f));
                qr googleMap4 = baseActivity.map;
                Intrinsics.checkNotNull(googleMap4);
                googleMap4.x(new MapInfoWindowAdapter(baseActivity));
                qr googleMap5 = baseActivity.map;
                Intrinsics.checkNotNull(googleMap5);
                googleMap5.D(new DefaultMarkerListener());
                // Missing extras give null and missing keys give an empty string. Either one skips
                // the selected-station step.
                String string = baseActivity.getIntent().getExtras() != null ? baseActivity.getIntent().getExtras().getString("intent_selected_station_lat", "") : null;
                String string2 = baseActivity.getIntent().getExtras() != null ? baseActivity.getIntent().getExtras().getString("intent_selected_station_lng", "") : null;
                if (string != null && string.length() != 0 && string2 != null && string2.length() != 0) {
                    // Both extras must be numeric when present, because parse errors are not
                    // caught here.
                    baseActivity.onMapPointSelected(new LatLng(Double.parseDouble(string), Double.parseDouble(string2)), false);
                    baseActivity.getViewModel().setActivePoint(TripPointType.FROM);
                    // The location permission dialog is shown only when checkLocationActive
                    // reports true.
                    if (BaseActivity.checkLocationActive(baseActivity)) {
                        qr permissionRequest = new qr(7);
                        PermissionType locationPermission = PermissionType.FINE_LOCATION;
                        permissionRequest.b();
                        permissionRequest.c = new CallbackAdapter2(baseActivity, 23);
                        PermissionsDialog dialog = permissionRequest.k();
                        androidx.fragment.app.p supportFragmentManager = baseActivity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                        dialog.showIfNeeded(baseActivity, supportFragmentManager);
                    }
                }
                // Runs on every trip planner start, whether or not a station was selected.
                qr googleMap6 = mapActivity.map;
                Intrinsics.checkNotNull(googleMap6);
                CallbackAdapter2 callbackAdapter2 = new CallbackAdapter2(mapActivity, 6);
                try {
                    zza delegate = (MapDelegateProxy) googleMap6.b;
                    PoiClickListenerStub listenerStub = new PoiClickListenerStub(callbackAdapter2);
                    Parcel parcel = delegate.zza();
                    zzc.zze(parcel, listenerStub);
                    delegate.zzc(29, parcel);
                    return;
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            case 1:
                RouteMapFragment routeMapFragment = (RouteMapFragment) owner;
                int i3 = RouteMapFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(routeMapFragment, "this$0");
                routeMapFragment.map = googleMap;
                y32 preferencesActions = routeMapFragment.mapPreferencesActions;
                // mapPreferencesActions must be set before the map is ready. If it is still null,
                // the branch ends at throw null, which raises NullPointerException unless P0
                // throws first.
                if (preferencesActions != null) {
                    googleMap.z(((MapPreferencesActionsImpl) preferencesActions).getMapType());
                    String str3 = CoroutineBuilders.lastLatitude;
                    double d2 = 0.0d;
                    double parseDouble2;
                    if (!Intrinsics.areEqual(str3, "null")) {
                        try {
                            parseDouble2 = Double.parseDouble(str3);
                        } catch (Exception e) {
                            parseDouble2 = 0.0d;
                        }
                    } else {
                        parseDouble2 = 0.0d;
                    }
                    String str4 = CoroutineBuilders.lastLongitude;
                    if (!Intrinsics.areEqual(str4, "null")) {
                        try {
                            d2 = Double.parseDouble(str4);
                        } catch (Exception e) {
                            // an unparsable longitude stays 0.0
                        }
                    }
                    // The route map opens at zoom 10, while the trip planner uses 15.
                    googleMap.r(l05.v(new LatLng(parseDouble2, d2), 10.0f));
                    BaseActivity activity = routeMapFragment.getBaseActivity();
                    // Without an attached base activity, the dark map style is skipped.
                    if (activity != null && ActivityNavigator.isDarkTheme(activity)) {
                        googleMap.y(MapStyleOptions.X(routeMapFragment.requireContext(), R.raw.map_style_dark));
                    }
                    // Unlike the trip planner, this dialog is shown without checking location
                    // state, and it uses the parent fragment manager.
                    qr permissionRequest2 = new qr(7);
                    PermissionType locationPermission2 = PermissionType.FINE_LOCATION;
                    permissionRequest2.b();
                    permissionRequest2.c = new CallbackAdapter2(googleMap, 27);
                    PermissionsDialog dialog2 = permissionRequest2.k();
                    androidx.fragment.app.l requireActivity = routeMapFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    androidx.fragment.app.p parentFragmentManager = routeMapFragment.getParentFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "getParentFragmentManager(...)");
                    dialog2.showIfNeeded(requireActivity, parentFragmentManager);
                    CoroutineBuilders.launch(kf1.y(routeMapFragment), null, 0, new DispatcherWrapperCoroutine(routeMapFragment, null), 3);
                    googleMap.D(new CallbackAdapter2(routeMapFragment, 1));
                    RouteMapClickListener clickListener = new RouteMapClickListener(routeMapFragment);
                    try {
                        zza delegate = (MapDelegateProxy) googleMap.b;
                        MapClickListenerStub listenerStub = new MapClickListenerStub(clickListener);
                        Parcel parcel = delegate.zza();
                        zzc.zze(parcel, listenerStub);
                        delegate.zzc(28, parcel);
                        return;
                    } catch (RemoteException e) {
                        // As in the trip planner branch, a remote failure escapes unchecked.
                        throw new RuntimeRemoteException(e);
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("mapPreferencesActions");
                throw null;
            default:
                SmartStationDetailActivity smartStationDetailActivity = (SmartStationDetailActivity) owner;
                int i4 = SmartStationDetailActivity.defaultMode;
                Intrinsics.checkNotNullParameter(smartStationDetailActivity, "this$0");
                if (ActivityNavigator.isDarkTheme(smartStationDetailActivity)) {
                    googleMap.y(MapStyleOptions.X(smartStationDetailActivity, R.raw.map_style_dark));
                }
                Intent intent = smartStationDetailActivity.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                ActiveStationModel activeStationModel = (ActiveStationModel) IntentExtras.getParcelable(intent, "intent_active_station_model", ActiveStationModel.class);
                // No marker is added when the intent carries no station model.
                if (activeStationModel != null) {
                    MarkerBitmapFactory markerBitmapFactory = new MarkerBitmapFactory(smartStationDetailActivity, 1);
                    // The model is set before createMarker is called.
                    markerBitmapFactory.data = activeStationModel;
                    Bitmap createMarker = markerBitmapFactory.createMarker();
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.d = ek0.k(createMarker);
                    markerOptions.X(activeStationModel.getLatLng());
                    googleMap.a(markerOptions);
                }
                return;
        }
    }
}
