package unnamed

import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.ui.common.routestations.RouteStationsActivity
import com.evsaro.coreapp.R

/**
 * Shows the route and the selected direction in the route-stations info bar, as the route map and
 * departure-time headers do ([RouteTitleUpdater]).
 */
class RouteStationsSuspendLambda(
    private val activity: RouteStationsActivity,
    private val result: RouteCodeResult
) : suspend (Direction) -> Unit {
    override suspend fun invoke(direction: Direction) {
        val directionText = if (direction == Direction.FORWARD) {
            activity.getString(R.string.forward_direction)
        } else {
            activity.getString(R.string.backward_direction)
        }
        val infoBar = activity.binding.includeRouteStationInfoBar
        infoBar.routeNameText.text = (result.getMobileColumnLeft() ?: "") + " (" + directionText + ")"
        infoBar.routeEndpointsText.text = result.getMobileColumnRight()
    }
}
