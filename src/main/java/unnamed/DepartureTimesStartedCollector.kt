/*
 * Builds a coroutine block that collects the view model's departure times into a
 * DepartureTimesCollector while the activity is at least started. Collection stops when the
 * activity stops and starts again on the next start.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.departuretimes.DepartureTimesActivity
import kotlinx.coroutines.CoroutineScope

fun collectDepartureTimesWhenStarted(departureTimesActivity: DepartureTimesActivity): suspend CoroutineScope.() -> Unit = {
    departureTimesActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        departureTimesActivity.departureTimesViewModel.departureTimes.collect(
            DepartureTimesCollector(
                departureTimesActivity
            )
        )
    }
}
