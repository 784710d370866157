/*
 * Collects the main view model's loadingState, passing each value to a MainActivityCollector built
 * with the activity and 5.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.main.MainActivity
import kotlinx.coroutines.CoroutineScope

class MainStateCollector(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.loadingState
                .collect(MainActivityCollector(activity, 5))
    }
}
