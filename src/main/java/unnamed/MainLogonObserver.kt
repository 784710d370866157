/*
 * Feeds each logon state from the main view model, cast to StateFlow, to a MainActivityCollector
 * built with 1.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.main.MainActivity
import kotlinx.coroutines.flow.StateFlow

class MainLogonObserver(private val activity: MainActivity) {
    suspend fun collect() {
        (activity.viewModel.logonState as StateFlow<LogonModel?>).collect(MainActivityCollector(activity, 1))
    }
}
