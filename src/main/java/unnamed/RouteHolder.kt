/*
 * Starts the land alarm from the station detail sheet's alarm button. The tapped station is stored
 * on the fragment first. Only when the phone's location is on does it collect the permissions the
 * alarm lacks: notifications (from API 33) and fine location. If any are missing, a dialog
 * explains them, and its confirm button runs ActionLambda 8 with that list. Otherwise the fragment
 * starts the station land service with the view model's stations.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.evsaro.baseapp.ui.common.routestations.list.RouteStationUiModel
import com.evsaro.baseapp.ui.dialog.CustomDialog
import com.evsaro.coreapp.R

/**
 * What the station detail sheet calls back into: the station list fragment that opened it. The
 * alarm button starts the land alarm for the station, asking first for the permissions it lacks.
 */
class RouteHolder(@JvmField val fragment: RouteStationListFragment) {

    fun onAlarmClick(binding: FragmentBottomSheetRouteStationDetailBinding, station: RouteStationUiModel) {
        // Set before the location check, so the fragment holds the station even when nothing is
        // started.
        fragment.routeStationModel = station
        val stations = fragment.viewModel.stations
        val activity = fragment.requireActivity() as BaseActivity
        if (activity.checkPhoneLocationActive()) {
            val missing = ArrayList<String>()
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions never
            // add it.
            if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(fragment.requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
                missing.add(Manifest.permission.POST_NOTIFICATIONS)
            }
            if (ContextCompat.checkSelfPermission(fragment.requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
                missing.add(Manifest.permission.ACCESS_FINE_LOCATION)
            }
            if (missing.isNotEmpty()) {
                val params = CustomDialog.Builder.CustomDialogParams(
                    fragment.getString(R.string.notificatio_and_location_permission),
                    fragment.getString(R.string.route_station_list_fragment_station_land_permission_info_message),
                    R.drawable.ic_notification, 0,
                    fragment.getString(R.string.route_station_list_fragment_grant_and_start), "", true
                )
                activity.showCustomDialog(params, { ActionLambda(8, fragment, missing).invoke() }) { }
            } else {
                fragment.startStationLandService(station, stations)
            }
        }
        // Runs in every case, even when location is off and nothing started, so a tap always
        // disables the button.
        binding.buttonAlarm.isEnabled = false
    }
}
