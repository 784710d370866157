/*
 * Suspending block that runs a SelectableListCollectCoroutine for the activity each time it
 * reaches STARTED. repeatOnLifecycle cancels that block when the lifecycle drops below STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.routeandstation.SelectableListActivity
import kotlinx.coroutines.CoroutineScope

class SelectableListCollector2(val activity: SelectableListActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED, SelectableListCollectCoroutine(activity, null))
    }
}
