/*
 * Reacts to the map fragment's bus updates and shares the fragment's job, mGoogleMap, busMarkers
 * and lastMarker state. For a bus update, it scans busMarkers for the marker whose BusRealTimeData
 * tag has the emitted id and moves the camera there. It then rebuilds the previous lastMarker's
 * icon without the highlight and gives the new marker a highlighted icon. Finally it stores the
 * new marker as lastMarker and asks the fragment to draw that bus's route.
 */
package unnamed

import unnamed.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.FlowCollector

// Mode 0 cancels the running job and clears the map; any other mode focuses the camera on the emitted bus and highlights its marker.
class BusMarkerUpdateCollector(
	private val fragment: WhereIsMyBusMapFragment,
	private val mode: Int
) : FlowCollector<Any?> {
	override suspend fun emit(data: Any?) {
		when (mode) {
			0 -> {
				fragment.job?.cancel()
				fragment.mGoogleMap.clear()
			}
			else -> {
				// A null emission returns without touching the map; a non-null value of another
				// type makes this cast throw.
				val item = data as BusRealTimeData? ?: return
				fragment.busMarkers.forEach { marker ->
					if (marker.tag !is BusRealTimeData) return@forEach
					val busItem: BusRealTimeData = marker.tag as BusRealTimeData
					if (busItem.id != item.id) return@forEach
					// A missing latitude or longitude falls back to 0.0, so the camera can still
					// move even when the position is incomplete.
					val location = LatLng(
						item.latitude ?: 0.0,
						item.longitude ?: 0.0
					)
					val zoom = fragment.mGoogleMap.cameraPosition.zoom
					val zoomLevel = calculateZoom(0, item.zoomLevel)
					val camera = CameraUpdateFactory.newCameraPosition(
						CameraPosition(
							location, zoomLevel, .0f, .0f
						)
					)
					fragment.mGoogleMap.moveCamera(camera)
					// Selecting the bus that is already highlighted only moves the camera; the
					// icons and the route stay as they are.
					if (fragment.lastMarker != marker) {
						val lastMarker = fragment.lastMarker
						if (lastMarker != null) {
							if (lastMarker.tag is BusRealTimeData) {
								// The previous marker's icon is rebuilt without applyHighlight,
								// which returns it to its plain look.
								val bitmapFactory = MarkerBitmapFactory(fragment.requireContext())
								bitmapFactory.data = lastMarker.tag as BusRealTimeData
								val markerIcon = bitmapFactory.createMarker()
								val bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(markerIcon)
								lastMarker.setIcon(bitmapDescriptor)
							}
						}
						if (marker.tag is BusRealTimeData) {
							val bitmapFactory = MarkerBitmapFactory(fragment.requireContext())
							bitmapFactory.data = marker.tag as BusRealTimeData
							bitmapFactory.applyHighlight()
							// Raising zIndex draws the highlighted marker in front of markers with
							// a lower z-index.
							marker.zIndex = 6.0f
							val markerIcon = bitmapFactory.createMarker()
							val bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(markerIcon)
							marker.setIcon(bitmapDescriptor)
						}
						// lastMarker is set before the route is drawn, so the next update can
						// restore this marker's icon.
						fragment.lastMarker = marker
						fragment.drawBusRoute(marker)
					}
				}
			}
		}
	}
}
