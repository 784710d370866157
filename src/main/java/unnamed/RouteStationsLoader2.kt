package unnamed

import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.ui.common.routestations.RouteStationsActivity

private suspend fun RouteStationsLoader2(
    activity: RouteStationsActivity, result: RouteCodeResult
) {
    // The collect job is started whenever the lifecycle reaches CREATED and is cancelled when it
    // drops below.
    activity.repeatOnLifecycle(RStateWrapper.CREATED) {
        RouteStationsCollectJob(activity, result).invoke()
    }
}
