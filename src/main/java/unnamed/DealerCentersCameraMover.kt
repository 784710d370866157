/*
 * Moves the dealer map camera straight to the device's current position at zoom 17, with no
 * animation, and does nothing if no location is returned.
 */
package unnamed

import com.evsaro.baseapp.ui.common.dealers.DealerCentersActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

class DealerCentersCameraMover(private val activity: DealerCentersActivity) {
    suspend fun moveCamera() {
        activity.locationProvider.value.getCurrentLocation()?.let {
            val latLong = LatLng(it.latitude, it.longitude)
            activity.mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLong, 17.0f))
        }
    }
}
