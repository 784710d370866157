/*
 * Collects the route view model's direction flow, drops null values and passes each remaining one,
 * with the given route result, to a handler.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.ui.common.routestations.RouteStationsActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

internal fun RouteStationsActivity.routeStationsCollectJob(result: RouteCodeResult): Job {
    return lifecycleScope.launch {
        // collectLatest cancels a handler still running when a newer direction arrives.
        routeViewModel
            .directionFlow
            .mapNotNull { response -> response }
            .collectLatest(RouteStationsSuspendLambda(this@routeStationsCollectJob, result))
    }
}
