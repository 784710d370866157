/*
 * Each time the activity reaches STARTED, collects the view model's direction flow and hands every
 * value, with the route result, to RouteTitleUpdater (case 0).
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.ui.common.departuretimes.DepartureTimesActivity

suspend fun DepartureTimesSuspendLambda(activity: DepartureTimesActivity, result: RouteCodeResult) {
    // repeatOnLifecycle cancels this collection when the activity drops below STARTED and restarts
    // it on the next start.
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) { activity.viewModel.direction.collect(RouteTitleUpdater(activity, result, 0)) }
}
