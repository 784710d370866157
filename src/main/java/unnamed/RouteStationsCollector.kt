package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.routestations.RouteStationsActivity

class RouteStationsCollector(private val activity: RouteStationsActivity) {
    suspend fun collect() {
        // Collection restarts each time the activity reaches STARTED and is cancelled when it
        // stops. Nothing names what the activity collects here (the list and its direction are
        // collected by the other coroutines), so the block is empty.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        }
    }
}
