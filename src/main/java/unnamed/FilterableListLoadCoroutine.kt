package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.filterablelist.FilterableListActivity

/**
 * Runs the list collector whenever the activity is at least created.
 */
suspend fun FilterableListLoadCoroutine(activity: FilterableListActivity) {
    // CREATED keeps collection alive while stopped; it is cancelled only when the activity is
    // destroyed.
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) { FilterableListCollector(activity) }
}
