package unnamed

import android.content.Intent
import android.view.View
import androidx.core.content.IntentCompat
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.ui.common.departuretimes.DepartureTimesActivity
import com.evsaro.baseapp.ui.common.routemap.RouteMapActivity
import com.evsaro.baseapp.ui.common.routestations.RouteStationsActivity

/**
 * The route-stations screen's buttons, by [action]: 0 turns the shown direction round, 1 is the
 * toolbar's back, 2 opens the route on the map in the shown direction, 3 opens its departure
 * times. The route is the one the screen was opened with.
 */
class RouteStationsClickListener(
    private val activity: RouteStationsActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val directionFlow = activity.routeViewModel.directionFlow
        when (action) {
            0 -> directionFlow.value =
                if (directionFlow.value == Direction.FORWARD) Direction.BACKWARD else Direction.FORWARD
            1 -> activity.finish()
            else -> {
                val route = IntentCompat.getParcelableExtra(
                    activity.intent, "com.evsaro.baseapp.ui.base.intent_route_code_result", RouteCodeResult::class.java
                )
                val target = if (action == 2) RouteMapActivity::class.java else DepartureTimesActivity::class.java
                val intent = Intent(activity, target)
                intent.putExtra("com.evsaro.baseapp.ui.base.intent_route_code_result", route)
                if (action == 2) {
                    intent.putExtra("com.evsaro.baseapp.ui.base.intent_direction", directionFlow.value.name)
                }
                activity.startSafeActivity(intent)
            }
        }
    }
}
