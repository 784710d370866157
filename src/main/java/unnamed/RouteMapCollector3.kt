package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.routemap.RouteMapActivity

/**
 * Runs the route map collector whenever the activity is at least started.
 */
suspend fun RouteMapCollector3(activity: RouteMapActivity) {
    // Leaving STARTED cancels collection, and returning to STARTED launches the collector again.
    activity.repeatOnLifecycle(Lifecycle.State.STARTED, RouteMapCollector(activity))
}
