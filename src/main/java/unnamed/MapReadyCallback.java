/*
 * Configures a GoogleMap once it is ready, for one of three owners chosen by kind: 0 for a
 * trip-planner map activity, 1 for a route map fragment, and any other value for a station-detail
 * activity. Each branch applies the dark map style when the dark theme is on. The first two
 * branches store the map, centre the camera on the city coordinates, install click handlers and
 * may show a fine-location permission dialog. The last branch only places a marker for the station
 * passed in the intent.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.graphics.Bitmap;

import com.evsaro.baseapp.data.models.activestations.ActiveStationModel;
import com.evsaro.baseapp.ui.common.planner.TripPlannerActivity;
import com.evsaro.baseapp.ui.common.routemap.RouteMapActivity;
import com.evsaro.baseapp.ui.common.stationdetail.SmartStationDetailActivity;
import com.evsaro.coreapp.R;
import androidx.core.content.IntentCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import java.util.Collections;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

public final class MapReadyCallback implements OnMapReadyCallback {
    public final int kind;
    public final Object owner;

    public MapReadyCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        int i = this.kind;
        Object owner = this.owner;
        switch (i) {
            case 0:
                // The owner must be a BaseMapActivity that is also a TripPlannerActivity;
                // otherwise one of the two casts throws ClassCastException.
                BaseMapActivity mapActivity = (BaseMapActivity) owner;
                Intrinsics.checkNotNullParameter(mapActivity, "this$0");
                // The map is stored first because every later step in this branch reads it back
                // from the activity's map field.
                mapActivity.map = googleMap;
                TripPlannerActivity baseActivity = (TripPlannerActivity) mapActivity;
                if (ActivityNavigator.isDarkTheme(baseActivity)) {
                    GoogleMap googleMap2 = baseActivity.map;
                    Intrinsics.checkNotNull(googleMap2);
                    googleMap2.setMapStyle(MapStyleOptions.loadRawResourceStyle(baseActivity, R.raw.map_style_dark));
                }
                GoogleMap googleMap3 = baseActivity.map;
                Intrinsics.checkNotNull(googleMap3);
                // Latitude falls back to 0.0 when the stored text is the literal "null" or does
                // not parse. For example, "41.01" gives 41.01 and "abc" gives 0.0.
                String str = CoroutineLauncher.INSTANCE.getCityLat();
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
                String str2 = CoroutineLauncher.INSTANCE.getCityLong();
                if (!Intrinsics.areEqual(str2, "null")) {
                    try {
                        d = Double.parseDouble(str2);
                    } catch (Exception e) {
                        // an unparsable longitude stays 0.0
                    }
                }
                // If neither city coordinate is set, the camera goes to (0.0, 0.0). The zoom is
                // 15, closer than the 10 the route-map branch uses.
                googleMap3.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(parseDouble, d), 15.0f));
                GoogleMap googleMap4 = baseActivity.map;
                Intrinsics.checkNotNull(googleMap4);
                googleMap4.setInfoWindowAdapter(new StationInfoWindowAdapter(baseActivity));
                GoogleMap googleMap5 = baseActivity.map;
                Intrinsics.checkNotNull(googleMap5);
                googleMap5.setOnMarkerClickListener(new DefaultMarkerListener());
                // Each extra is null when the intent has no extras and "" when the key is missing;
                // both cases skip the selection below.
                String string = baseActivity.getIntent().getExtras() != null ? baseActivity.getIntent().getExtras().getString("intent_selected_station_lat", "") : null;
                String string2 = baseActivity.getIntent().getExtras() != null ? baseActivity.getIntent().getExtras().getString("intent_selected_station_lng", "") : null;
                // Both coordinates must be non-empty. Unlike the city values, they are parsed
                // without a catch, so non-numeric text throws NumberFormatException.
                if (string != null && string.length() != 0 && string2 != null && string2.length() != 0) {
                    baseActivity.onMapPointSelected(new LatLng(Double.parseDouble(string), Double.parseDouble(string2)), false);
                    baseActivity.getViewModel().setSelectedTarget(LocationTarget.FROM);
                    // The permission dialog is built only when checkPhoneLocationActive returns
                    // true and a station position was passed in.
                    if (baseActivity.checkPhoneLocationActive()) {
                        PermissionType locationPermission = PermissionType.FINE_LOCATION;
                        PermissionsDialog dialog = new PermissionsDialog();
                        dialog.setPermissionHolder(new PermissionHolder(Collections.singletonList(locationPermission), new CallbackAdapter2(baseActivity, 23), null, null));
                        FragmentManager supportFragmentManager = baseActivity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                        dialog.showIfNeeded(baseActivity, supportFragmentManager);
                    }
                }
                // mapActivity and baseActivity are the same object, so this reads the map stored
                // at the start of the branch.
                GoogleMap googleMap6 = mapActivity.map;
                Intrinsics.checkNotNull(googleMap6);
                CallbackAdapter2 callbackAdapter2 = new CallbackAdapter2(mapActivity, 6);
                googleMap6.setOnPoiClickListener(callbackAdapter2);
                return;
            case 1:
                RouteMapFragment routeMapFragment = (RouteMapFragment) owner;
                Intrinsics.checkNotNullParameter(routeMapFragment, "this$0");
                // The fragment keeps the map even when the preferences check below fails.
                routeMapFragment.map = googleMap;
                MapPreferencesActions preferencesActions = routeMapFragment.mapPreferencesActions;
                // The preferences must already be set. When they are null, the branch throws an
                // uninitialized-property exception and none of the setup below runs.
                if (preferencesActions != null) {
                    googleMap.setMapType(preferencesActions.getMapType());
                    String str3 = CoroutineLauncher.INSTANCE.getCityLat();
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
                    String str4 = CoroutineLauncher.INSTANCE.getCityLong();
                    if (!Intrinsics.areEqual(str4, "null")) {
                        try {
                            d2 = Double.parseDouble(str4);
                        } catch (Exception e) {
                            // an unparsable longitude stays 0.0
                        }
                    }
                    // Same city fallback as the activity branch, but at zoom 10. For example,
                    // "null" for both values centres on (0.0, 0.0).
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(parseDouble2, d2), 10.0f));
                    // The base activity may be null, and in that case the dark style is skipped.
                    BaseActivity activity = BaseActivityKt.getBaseActivity(routeMapFragment);
                    if (activity != null && ActivityNavigator.isDarkTheme(activity)) {
                        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(routeMapFragment.requireContext(), R.raw.map_style_dark));
                    }
                    PermissionType locationPermission2 = PermissionType.FINE_LOCATION;
                    PermissionsDialog dialog2 = new PermissionsDialog();
                    // Here the permission callback is built on the map, whereas the activity
                    // branch builds it on the activity.
                    dialog2.setPermissionHolder(new PermissionHolder(Collections.singletonList(locationPermission2), new CallbackAdapter2(googleMap, 27), null, null));
                    FragmentActivity requireActivity = routeMapFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    // The dialog goes to the fragment's parent fragment manager, while the
                    // activity branch uses the support fragment manager.
                    FragmentManager parentFragmentManager = routeMapFragment.getParentFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "getParentFragmentManager(...)");
                    dialog2.showIfNeeded(requireActivity, parentFragmentManager);
                    googleMap.setOnMarkerClickListener(new CallbackAdapter2(routeMapFragment, 1));
                    // A tap on the map collapses the bus sheet, as the route map's other variant-1
                    // clicks do.
                    RouteMapClickListener clickListener = new RouteMapClickListener((RouteMapActivity) routeMapFragment.requireActivity(), 1);
                    // The tapped LatLng is dropped, and the listener is called with a null view.
                    googleMap.setOnMapClickListener(latLng -> clickListener.onClick(null));
                    // Drawing runs last, after the camera, style, permission dialog and listeners
                    // are in place.
                    routeMapFragment.drawRouteMap();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mapPreferencesActions");
                throw null;
            default:
                // This branch does not store the map on the owner, so the map is only used inside
                // this call.
                SmartStationDetailActivity smartStationDetailActivity = (SmartStationDetailActivity) owner;
                Intrinsics.checkNotNullParameter(smartStationDetailActivity, "this$0");
                if (ActivityNavigator.isDarkTheme(smartStationDetailActivity)) {
                    googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(smartStationDetailActivity, R.raw.map_style_dark));
                }
                Intent intent = smartStationDetailActivity.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                // The station model is read from the intent as a Parcelable. When it is absent, no
                // marker is added and the map keeps only its style.
                ActiveStationModel activeStationModel = (ActiveStationModel) IntentCompat.getParcelableExtra(intent, "intent_active_station_model", ActiveStationModel.class);
                if (activeStationModel != null) {
                    // createMarker is called after payload holds the model. The Bitmap it returns
                    // becomes the marker icon at the station's LatLng.
                    CacheEditor markerBitmapFactory = new CacheEditor(smartStationDetailActivity, 1);
                    markerBitmapFactory.payload = activeStationModel;
                    Bitmap createMarker = markerBitmapFactory.createMarker();
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(createMarker));
                    markerOptions.position(activeStationModel.getLatLng());
                    googleMap.addMarker(markerOptions);
                }
                return;
        }
    }
}
