/*
 * Fetches the current location once and, if one is returned, has the view model compute station
 * distances on the logContext's main-immediate coroutine context.
 */
package unnamed

import com.evsaro.baseapp.ui.common.smartstations.SmartStationsActivity
import kotlinx.coroutines.withContext

suspend fun smartStationsLocationLoader(activity: SmartStationsActivity) {
    activity.locationProvider.value.getCurrentLocation()?.let {
        withContext(activity.logContext.mainImmediateCoroutineContext) {
            activity.viewModel.calculateStationsDistance(it)
        }
    }
}
