package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * The trip planner map's marker click: not consumed, so the map does its default (centres on the
 * marker and opens its info window).
 */
public final class DefaultMarkerListener implements GoogleMap.OnMarkerClickListener {
    @Override
    public final boolean onMarkerClick(Marker marker) {
        return false;
    }
}
