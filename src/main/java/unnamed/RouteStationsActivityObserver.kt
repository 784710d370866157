package unnamed

import com.evsaro.baseapp.ui.common.routestations.RouteStationsActivity
import com.evsaro.coreapp.R

suspend fun observeRouteStationsActivity(activity: RouteStationsActivity) {
    activity.routeViewModel.stateFlow.collect { state ->
        when (state) {
            RouteStationsInitialState -> {}
            is RouteStationSuccess -> {}
            is RouteStationUpdated -> {}
            // The list fragment shows the stations; the activity only reports a failed load.
            is RouteStationError -> {
                activity.showErrorMessage(activity.getString(R.string.error), state.message)
            }
        }
    }
}
