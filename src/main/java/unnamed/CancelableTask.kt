package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.evsaro.baseapp.data.models.busrealtime.BusRealTimeData
import com.evsaro.baseapp.ui.common.routemap.bus.RouteBusUiModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/**
 * The info window of a tapped bus marker: plate, speed and last update time. Kind 0 shows the
 * route map's bus ([busModel]), kind 1 the where-is-my-bus screen's bus ([data]).
 */
class CancelableTask(private val context: Context, private val kind: Int) : GoogleMap.InfoWindowAdapter {
    var busModel: RouteBusUiModel? = null
    var data: BusRealTimeData? = null

    override fun getInfoWindow(marker: Marker): View {
        val binding = LayoutBusMarkerInfoWindowBinding.inflate(LayoutInflater.from(context))
        if (kind == 0) {
            busModel?.let {
                binding.plaqueValue.text = it.plaque
                binding.speedValue.text = it.speed.toString()
                binding.lastUpdateDateValue.text = it.editDateString
            }
        } else {
            data?.let {
                binding.plaqueValue.text = it.displayName()
                binding.speedValue.text = it.speed?.toString().orEmpty()
                binding.lastUpdateDateValue.text = it.timeNow.orEmpty()
            }
        }
        return binding.root
    }

    override fun getInfoContents(marker: Marker): View? = null
}
