/*
 * Runs the view model's route map load on the context from stringProvider.io(), suspending until
 * it finishes.
 */
package unnamed

import com.evsaro.baseapp.ui.common.routemap.RouteMapViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.loadRouteMap(
    model: RouteMapViewModel,
    routeId: String
) {
    withContext(model.stringProvider.io()) {
        model.loadRouteMap(routeId)
    }
}
