/*
 * Runs routeMapCollectCoroutine each time the activity reaches STARTED and cancels it when the
 * activity drops below that state. repeatOnLifecycle keeps this call suspended until the activity
 * is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.routemap.RouteMapActivity

class RouteMapCollector2(private val activity: RouteMapActivity) {

    suspend fun invokeSuspend() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) { routeMapCollectCoroutine(activity) }
    }
}
