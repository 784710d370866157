/*
 * Turns the device's current location into a station-style entry, named by the current_location
 * string, and hands it to the view model's request.
 */
package unnamed

import com.evsaro.coreapp.R

suspend fun resolveCurrentLocation(owner: TripStationListFragment) {
    val location = owner.currentLocationProvider.value.getCurrentLocation()
    // Nothing happens when no location is available.
    location?.let { loc ->
        owner.viewModel.value.let { viewModel->
            val stationName = owner.getString(R.string.current_location)
            val result = StationsAndPoiCenterResult(
                id = 0,
                stationOrPoiName = stationName,
                latitude = loc.latitude.toString(),
                longitude = loc.longitude.toString()
            )

            viewModel.updateRequest(result)
        }
    }
}
