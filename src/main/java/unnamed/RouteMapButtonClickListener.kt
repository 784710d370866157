package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch

/**
 * The route map's buttons. Kind 0 (zoom to location) moves the camera to the device's current
 * position; any other kind (map layer) opens the map type dialog, which stores the picked type and
 * applies it to the map.
 */
class RouteMapButtonClickListener(
    private val fragment: RouteMapFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (kind == 0) {
            fragment.lifecycleScope.launch {
                val provider = fragment.routeStationListViewModelLazy.value as CurrentLocationProvider
                provider.getCurrentLocation()?.let {
                    fragment.map?.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), 18f)
                    )
                }
            }
        } else {
            MapTypeDialog(fragment.mapPreferencesActions.getMapType(), IntCallback { mapType ->
                fragment.mapPreferencesActions.setMapType(mapType)
                fragment.map?.mapType = mapType
            }).showDialogOnce(fragment.childFragmentManager)
        }
    }
}
