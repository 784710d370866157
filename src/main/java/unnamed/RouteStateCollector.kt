/*
 * Collects the view model's route state only while the fragment is at least STARTED, passing each
 * state to processAnimation.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

suspend fun SmartStationsFragment.collectRouteState() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
            viewModel.routeState.collect { state ->
                processAnimation(state)
            }
        }
    }
}
