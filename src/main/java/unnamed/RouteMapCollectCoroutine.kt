/*
 * Passes each bus-flow emission to displayBuses and suspends while collection runs.
 */
package unnamed

import com.evsaro.baseapp.ui.common.routemap.RouteMapActivity

suspend fun routeMapCollectCoroutine(activity: RouteMapActivity) {
    activity.viewModel.busesFlow.collect {
        activity.displayBuses(it)
    }
}
