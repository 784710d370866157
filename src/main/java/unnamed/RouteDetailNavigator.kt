package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment
import com.evsaro.baseapp.data.models.mixed.routeandstation.RouteAndStationTypes
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.ui.common.routemap.RouteMapActivity

/**
 * Opens a route's detail, its map, from [fragment]. Only the route code is known here, so the
 * route is passed with empty names, as the station detail screen passes a station's route.
 */
class RouteDetailNavigator(private val fragment: Fragment) {
    fun openRouteDetail(routeCode: String, direction: String?) {
        val route = RouteCodeResult(0, routeCode, "", 0, "", "", "", RouteKind.UNDEFINED, routeCode, "", 0, RouteAndStationTypes.ROUTE)
        val intent = Intent(fragment.requireContext(), RouteMapActivity::class.java)
        intent.putExtra("com.evsaro.baseapp.ui.base.intent_route_code_result", route)
        intent.putExtra("com.evsaro.baseapp.ui.base.intent_direction", direction)
        fragment.startActivity(intent)
    }
}
