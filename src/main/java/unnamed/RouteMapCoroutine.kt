/*
 * Plots a bus route on the fragment's map. First it adds labelled start and end markers, then it
 * adds a numbered marker for each middle station, pausing briefly after each one. Finally it moves
 * the camera to bounds built from the endpoint coordinates. Middle stations share the same bounds
 * builder through their marker listeners.
 */
package unnamed

import com.evsaro.baseapp.data.models.routestation.RouteStation
import com.evsaro.coreapp.R
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.delay

class RouteMapCoroutine(private val mapFragment: WhereIsMyBusMapFragment, private val stationList: List<RouteStation>) {
	suspend fun plotStations() {
		// The list must not be empty, because first() throws NoSuchElementException. With a single
		// station, both the start and the end marker are placed on it.
		val firstStation = stationList.first()
		val lastStation = stationList.last()

		val startBitmapFactory = MarkerBitmapFactory(mapFragment.requireContext(), 3)
		startBitmapFactory.station = firstStation
		val endBitmapFactory = MarkerBitmapFactory(mapFragment.requireContext(), 3)
		endBitmapFactory.station = lastStation

		val startLabel = "1 - " + mapFragment.getString(R.string.start)
		mapFragment.addStationMarker(
		    firstStation,
		    startBitmapFactory.buildLabeledBitmap(R.color.primary, R.color.green_blue, true, startLabel, false),
		    RouteMarkerController(mapFragment, 0),
		)
		// The end label is numbered by list size, so a 12-station route gets "12 - " followed by
		// the end string.
		val endLabel = stationList.size.toString() + " - " + mapFragment.getString(R.string.end)
		mapFragment.addStationMarker(
		    lastStation,
		    endBitmapFactory.buildLabeledBitmap(R.color.primary, R.color.little_orange, true, endLabel, false),
		    RouteMarkerController(mapFragment, 1),
		)

		val boundsBuilder = MapBoundsBuilder()
		stationList.forEachIndexed { index, station ->
			val sequence = index + 1
			// Stations are matched by equality, not by index. Any station equal to the first or
			// the last therefore takes the else branch: it only adds to the bounds and gets no
			// sequence or middle marker.
			if (station != stationList.first() && station != stationList.last()) {
				// The sequence is the 1-based position, so the second station in the list gets 2.
				station.sequence = sequence
				val bitmapFactory = MarkerBitmapFactory(mapFragment.requireContext(), 3)
				bitmapFactory.station = station
				mapFragment.addStationMarker(
				    station,
				    bitmapFactory.buildBitmap(),
				    StationMarkerListener(mapFragment, station, boundsBuilder, 1),
				)
				// Suspends 10 ms after each middle marker, so N middle stations take at least N*10
				// ms to plot.
				delay(10)
			} else {
				// Missing or unparseable coordinates fall back to 0.0
				val latitudeText = station.latitude.toString()
				// Reading the value through toString turns a null coordinate into the text "null",
				// which is caught here instead of being parsed.
				val latitude = if (latitudeText != "null") {
					try {
						latitudeText.toDouble()
					} catch (e: Exception) {
						0.0
					}
				} else {
					0.0
				}
				val longitudeText = station.longitude.toString()
				var longitude = 0.0
				if (longitudeText != "null") {
					try {
						longitude = longitudeText.toDouble()
					} catch (e: Exception) {
					}
				}
				boundsBuilder.include(LatLng(latitude, longitude))
			}
		}

		// The bounds contain only the points added in the else branch. The value 15 is the padding
		// argument.
		val cameraUpdate = newLatLngBounds(boundsBuilder.build(), 15)
		mapFragment.mGoogleMap.moveCamera(cameraUpdate)
	}
}
