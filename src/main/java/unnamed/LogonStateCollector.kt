/*
 * Suspends while it passes each logon state value from the activity's view model to a
 * MainOnlyCardObserver, and a StateFlow collection never ends on its own.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.main.MainOnlyCardActivity
import kotlinx.coroutines.flow.StateFlow

class LogonStateCollector(private val activity: MainOnlyCardActivity) {
    suspend fun collectLogon(){
        (activity.viewModel.logonState as StateFlow<LogonModel?>).collect(MainOnlyCardObserver(activity, 1))
    }
}
