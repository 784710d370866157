/*
 * Collects the main view model's event channel, passing items to MainActivityCollector with kind
 * 2.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.main.MainActivity

class MainActivityCollector2(
    private val activity: MainActivity
) {

    suspend fun collect2() {
        activity.viewModel.eventChannel.collect(MainActivityCollector(activity, 2))
    }
}
