/*
 * Runs routeStationsCollectJob for the given result each time the activity reaches CREATED,
 * through repeatOnLifecycle.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.ui.common.routestations.RouteStationsActivity

suspend fun RouteStationsLoader2(
    activity: RouteStationsActivity, result: RouteCodeResult
) {
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        activity.routeStationsCollectJob(result)
    }
}
