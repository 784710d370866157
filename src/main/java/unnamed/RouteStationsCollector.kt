package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.routestations.RouteStationsActivity

class RouteStationsCollector(private val activity: RouteStationsActivity) {
    suspend fun collect() {
        // Collection restarts each time the activity reaches STARTED and is cancelled when it
        // stops.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.collectRouteStations(this@repeatOnLifecycle)
        }
    }
}
