/*
 * Starts a lifecycle-scoped coroutine that passes each loading-flow value to a RouteMapEmitter.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.evsaro.baseapp.ui.common.routemap.RouteMapActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun RouteMapActivity.routeMapCollectJob(): Job {
    return lifecycleScope.launch { viewModel.loadingFlow.collect(RouteMapEmitter(this@routeMapCollectJob, 1)) }
}
