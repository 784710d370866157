/*
 * Collects the view model's selected card state into a MainActivityCollector built with the
 * activity and 0.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.main.MainActivity

class MainActivityStateCollector(
    private val activity: MainActivity
) {
    suspend fun collect() {
        return activity.viewModel
            .selectedCardState
            .collect(MainActivityCollector(activity, 0))
    }
}
