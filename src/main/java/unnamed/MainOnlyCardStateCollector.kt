/*
 * Feeds the view model's eventChannel into a MainOnlyCardObserver built with the activity and 2.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.main.MainOnlyCardActivity

class MainOnlyCardStateCollector(
    private val activity: MainOnlyCardActivity
) {
    suspend fun collect() {
        activity.viewModel.eventChannel.collect(
            MainOnlyCardObserver(activity, 2)
        )
    }
}
