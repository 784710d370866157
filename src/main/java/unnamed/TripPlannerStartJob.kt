/*
 * Reruns the trip planner state collector each time the activity reaches STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.planner.TripPlannerActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun TripPlannerActivity.tripPlannerStartJob(): Job {
    return lifecycleScope.launch {
        // The block is cancelled when the activity falls below STARTED and relaunched on the next
        // start.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            TripPlannerStateCollector2(this@tripPlannerStartJob)(this)
        }
    }
}
