package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

// Runs the station list work each time the fragment reaches the CREATED state.
fun RouteStationListFragment.RouteStartCoroutine(): suspend CoroutineScope.() -> Unit = {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        // It is cancelled when the lifecycle drops below CREATED, and the call suspends until
        // destruction.
        observeRouteStations(this@RouteStartCoroutine)
    }
}
