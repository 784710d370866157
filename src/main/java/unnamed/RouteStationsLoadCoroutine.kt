package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.routestations.RouteStationsActivity
import kotlinx.coroutines.CoroutineScope

// Runs the route stations work each time the activity reaches the CREATED state.
fun RouteStationsActivity.RouteStationsLoadCoroutine(): suspend CoroutineScope.() -> Unit = {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        // It is cancelled when the lifecycle drops below CREATED, and the outer call suspends
        // until the activity is destroyed.
        observeRouteStationsActivity(this@RouteStationsLoadCoroutine)
    }
}
