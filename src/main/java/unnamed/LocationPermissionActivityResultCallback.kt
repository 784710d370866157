package unnamed

import androidx.activity.result.ActivityResultCallback
import com.evsaro.baseapp.ui.common.routestations.list.RouteStationUiModel

/**
 * The route station list's listener: a tapped station opens its detail sheet, and the answer to the
 * land-alarm permission request starts the alarm for the chosen station once every permission is
 * granted.
 */
class LocationPermissionActivityResultCallback(private val fragment: RouteStationListFragment) :
    ActivityResultCallback<Map<String, Boolean>>, StationClickListener {

    override fun onActivityResult(result: Map<String, Boolean>) {
        if (!result.containsValue(false)) {
            fragment.startStationLandService(fragment.routeStationModel, fragment.viewModel.stations)
        }
    }

    override fun onStationSelected(station: RouteStationUiModel) {
        fragment.bottomSheet = RouteStationDetailDialog().also {
            it.showStationDetail(fragment.childFragmentManager, station, RouteHolder(fragment))
        }
    }
}
