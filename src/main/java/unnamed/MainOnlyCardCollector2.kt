/*
 * Suspends while collecting the loading state, handing each value to MainOnlyCardObserver with
 * kind 4.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.main.MainOnlyCardActivity

class MainOnlyCardCollector2(
    private val activity: MainOnlyCardActivity
) {

    suspend fun collect2() {
        activity.viewModel.loadingState.collect(MainOnlyCardObserver(activity, 4))
    }
}
