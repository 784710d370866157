/*
 * Builds a coroutine block that reads the current location once and moves the map camera there at
 * zoom 18. Nothing happens when the location is null or mapIfResumed returns null.
 */
package unnamed

import android.location.Location
import com.evsaro.baseapp.ui.common.whereismybus.WhereIsMyBusActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope

fun moveCameraToCurrentLocation(
    whereIsMyBusActivity: WhereIsMyBusActivity,
    changeLocationHolder: WhereIsMyBusMapFragment
): suspend CoroutineScope.() -> Unit = {
    val location: Location? = whereIsMyBusActivity.locationProvider.getCurrentLocation()
    //MOVE CAMERA TO CURRENT LOCATION
    location?.apply {
        changeLocationHolder.mapIfResumed()
            ?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        latitude,
                        longitude
                    ), 18f
                )
            )
    }
}
