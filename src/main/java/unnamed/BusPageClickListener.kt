package unnamed

import com.evsaro.baseapp.ui.common.whereismybus.WhereIsMyBusActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

/**
 * The where-is-my-bus bus pager's listener. Picking a card only marks it (the adapter does that);
 * "show on map" on the picked card moves the map to that bus.
 */
class BusPageClickListener(private val activity: WhereIsMyBusActivity) : BusSelectListener {

    override fun onBusSelected(busItem: BusItem) {}

    override fun onShowOnMap(isSelected: Boolean, latitude: Double, longitude: Double) {
        val mapFragment = activity.supportFragmentManager
            .findFragmentById(activity.bindingFactory.fragmentContainer.id) as? WhereIsMyBusMapFragment
        mapFragment?.mapIfResumed()?.animateCamera(CameraUpdateFactory.newLatLng(LatLng(latitude, longitude)))
    }
}
