/*
 * Sends the device's current location to the trip planner's request as a named point. The point
 * has id 0 and coordinates given as text.
 */
package unnamed

import com.evsaro.baseapp.ui.common.planner.TripPlannerActivity
import com.evsaro.coreapp.R

private class TripPlannerLocationJob(
    private val activity: TripPlannerActivity
) {

    suspend fun invoke2() {
        val myLocation = activity.locationProvider.value.getCurrentLocation()

        // When no location is available, nothing is sent and the request keeps its previous value.
        myLocation?.also {
            StationsAndPoiCenterResult(
                0,
                activity.getString(R.string.current_location),
                it.latitude.toString(),
                it.longitude.toString()
            ).also(activity.viewModel::updateRequest)
        }
    }

}
