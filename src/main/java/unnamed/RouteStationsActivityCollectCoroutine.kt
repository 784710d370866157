package unnamed

import com.evsaro.baseapp.ui.common.routestations.RouteStationsActivity

/**
 * Suspends while busesFlow emits, and each response is handled in the order it arrives.
 */
suspend fun collectBusesState(activity: RouteStationsActivity) {
    activity.routeViewModel.busesFlow.collect { response ->
        activity.handleState(
            state = response,
            activity = activity
        )
    }
}
