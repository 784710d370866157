/*
 * Runs smartStationsStartedCollector for the smart stations activity each time it reaches STARTED.
 * repeatOnLifecycle cancels that run when the activity stops and returns only once the activity is
 * destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState2
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.smartstations.SmartStationsActivity

class SmartStationsCollector2(private val activity: SmartStationsActivity) {
    suspend fun run() {
        // Runs smartStationsStartedCollector through repeatOnLifecycle with the STARTED state.
        activity.repeatOnLifecycle(
            LifecycleState2.STARTED, { smartStationsStartedCollector(activity) }
        )
    }
}
