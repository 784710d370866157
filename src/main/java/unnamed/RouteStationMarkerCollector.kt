/*
 * Adds one map marker per route station in list order, then zooms the map to fit them. Marker
 * options are built in the caller's coroutine context, while each marker is handed to the fragment
 * on the layer host's main coroutine context. Each non-null station's position is added to a
 * shared bounds builder, and zooming runs only if at least one station is non-null.
 */
package unnamed

import com.evsaro.baseapp.ui.common.routestations.list.RouteStationUiModel
import com.evsaro.coreapp.R
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class RouteStationMarkerCollector(
    private val stations: List<RouteStationUiModel?>,
    private val fragment: RouteMapFragment
) {

    suspend fun collect() {

        val zoomBuilder = LatLngBounds.Builder()

        for (station in stations) {
            // A null station is placed at 0.0, 0.0, left out of the zoom bounds, and passed
            // on with null marker options.
            val position = LatLng(
                station?.latitude ?: 0.0,
                station?.longitude ?: 0.0
            )

            val markerOptions = station?.let {
                // Sequence 1 is checked first, so on a one-stop route whose lastStationSequence is
                // also 1 the marker gets the first-station color.
                val color = when (it.sequence) {
                    1 -> {
                        R.color.station_first_color
                    }
                    fragment.lastStationSequence -> {
                        R.color.station_last_color
                    }
                    else -> {
                        R.color.station_color
                    }
                }

                val iconFactory = CacheEditor(fragment.requireContext(), 0)
                iconFactory.payload = it

                MarkerOptions()
                    .title(it.stopName)
                    .position(position)
                    .alpha(1f)
                    .snippet("0")
                    .icon(BitmapDescriptorFactory.fromBitmap(CacheEditor.createStationMarkerDefault(iconFactory, color, 13)))
            }


            withContext(fragment.layerHost.mainCoroutineContext) {

                fragment.addMarker(markerOptions, station)
            }

            // Only real stations widen the bounds, so the 0.0, 0.0 placeholder never stretches the
            // zoom.
            if (station != null) zoomBuilder.include(position)

            // Pauses 10 ms between stations; as a cancellable suspension point it also stops the
            // loop when the coroutine is cancelled.
            delay(10)
        }

        // Skipped when every station is null, because zoomBuilder then holds no points.
        if (stations.any { it != null }) {
            withContext(fragment.layerHost.mainCoroutineContext) {
                fragment.zoomToStations(zoomBuilder)
            }
        }
    }
}
