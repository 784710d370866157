/*
 * Reads the current location once and, when it is not null, passes it with the route's code to the
 * view model.
 */
package unnamed

import com.evsaro.baseapp.data.models.routes.RouteCodeResult

internal suspend inline fun RouteStationListFragment.collectRouteLocation(
    first: RouteCodeResult
) {
    locationProvider.value.getLocation()?.let { location ->
        viewModel.updateUserLocation(first.code, location)
    }
}
