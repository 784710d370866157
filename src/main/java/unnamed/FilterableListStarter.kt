package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.filterablelist.FilterableListActivity

/**
 * Suspends until the activity is destroyed.
 */
suspend fun FilterableListStarter(
    activity: FilterableListActivity,
) {
    // Runs the collector while the activity is at least CREATED.
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        // Cancelled if the activity drops below CREATED and restarted when it reaches CREATED
        // again.
        FilterableListCollector2(activity)
    }
}
