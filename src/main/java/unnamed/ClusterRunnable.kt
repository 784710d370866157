package unnamed

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/** When a bus marker's info window closes, the where-is-my-bus map drops that bus's window adapter. */
class ClusterRunnable(private val fragment: WhereIsMyBusMapFragment) : GoogleMap.OnInfoWindowCloseListener {
    override fun onInfoWindowClose(marker: Marker) {
        fragment.routeOverlay = null
        fragment.mapIfResumed()?.setInfoWindowAdapter(null)
    }
}
