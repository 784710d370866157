/*
 * Runs smartStationsLocationLoader for the activity on its logContext's mainCoroutineContext,
 * suspending until it completes.
 */
package unnamed

import com.evsaro.baseapp.ui.common.smartstations.SmartStationsActivity
import kotlinx.coroutines.withContext

class SmartStationsLoader(private val activity: SmartStationsActivity) {
    suspend fun load() {
        val context = activity.logContext.mainCoroutineContext
        withContext(context) {
            smartStationsLocationLoader(activity)
        }
    }
}
