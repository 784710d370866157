/*
 * Runs RouteMapCollectJob through repeatOnLifecycle at the activity's STARTED state.
 */
package unnamed

import com.evsaro.baseapp.ui.common.routemap.RouteMapActivity

private suspend fun launchRouteMapCollection(activity: RouteMapActivity) {
    activity.repeatOnLifecycle(LifecycleState2.STARTED, RouteMapCollectJob(activity, null))
}
