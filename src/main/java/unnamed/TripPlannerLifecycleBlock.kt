package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.planner.TripPlannerActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the trip planner's started-state work each time [activity] reaches STARTED.
 */
class TripPlannerLifecycleBlock(
    private val activity: TripPlannerActivity
) {
    /**
     * The scope argument goes unused; the started-state work gets the repeat block's receiver
     * scope.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            TripPlannerStateCollector2(activity)(this)
        }
    }
}
