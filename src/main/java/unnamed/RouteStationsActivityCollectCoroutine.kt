package unnamed

import com.evsaro.baseapp.ui.common.routestations.RouteStationsActivity

/**
 * Suspends while busesFlow emits. Nothing on this screen shows buses (the route map does) and
 * nothing names a handler, so the values are not used.
 */
suspend fun collectBusesState(activity: RouteStationsActivity) {
    activity.routeViewModel.busesFlow.collect { _ ->
    }
}
