/*
 * Passes each dealer-center list to updateUI while the activity is at least STARTED, restarting
 * collection each time it returns to that state.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.dealers.DealerCentersActivity

suspend fun observeDealerCenters(activity: DealerCentersActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        activity.viewModel.items.collect {
            activity.updateUI(it)
        }
    }
}
