/*
 * Loads stations for the route's code whenever the activity is at least STARTED, cancelling on
 * stop and rerunning on each restart.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.ui.common.routestations.RouteStationsActivity

suspend fun routeStationsLoader(
    activity: RouteStationsActivity,
    result: RouteCodeResult
) = activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
    loadRouteStations(activity.routeViewModel, result.getCode(), null)
}
