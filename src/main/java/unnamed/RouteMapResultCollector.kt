/*
 * Collects the activity view model's directionFlow into a RouteTitleUpdater built from the
 * activity and the given route result; collectRouteTitle suspends while collection runs.
 */
package unnamed

import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.ui.common.routemap.RouteMapActivity

internal class RouteMapResultCollector(
    private val activity: RouteMapActivity,
    private val result: RouteCodeResult
) {
    suspend fun collectRouteTitle() {
        activity.viewModel.directionFlow.collect(
            RouteTitleUpdater(
                activity,
                result,
                1
            )
        )
    }
}
