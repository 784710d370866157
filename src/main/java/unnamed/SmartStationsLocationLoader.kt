package unnamed

import com.evsaro.baseapp.ui.common.smartstations.SmartStationsActivity
import kotlinx.coroutines.withContext

suspend fun smartStationsLocationLoader(activity: SmartStationsActivity) {
    // No location means no nearest-station load. Loading runs on the main-immediate dispatcher.
    activity.currentLocationProvider.value.getLocation()?.let {
        withContext(activity.dispatchersWrapper.mainImmediateCoroutineContext) {
            loadNearestStations(activity, it)
        }
    }
}
