/*
 * While the activity is at least STARTED, collects the view model's UI events and discards each
 * one.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.planner.TripPlannerActivity
import kotlinx.coroutines.launch

suspend fun TripPlannerActivity.startMapLifecycleCollection() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
            viewModel.uiEvents.collect { }
        }
    }
}
