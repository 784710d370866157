/*
 * Suspends until the activity is destroyed, running collectBusesState while the lifecycle is at
 * least CREATED and cancelling it below.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.evsaro.baseapp.ui.common.routestations.RouteStationsActivity

public suspend fun RouteStationsActivity.repeatOnCreatedRouteStations() {
    this.repeatOnLifecycle(Lifecycle.State.CREATED) { collectBusesState(this@repeatOnCreatedRouteStations) }
}
