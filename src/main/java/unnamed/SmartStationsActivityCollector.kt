package unnamed

import com.evsaro.baseapp.data.models.activestations.ActiveStationModel
import com.evsaro.baseapp.ui.common.smartstations.SmartStationsActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * SmartStationsActivity's collector of its view model's flows, by [mode] in the order the
 * activity's onMapReady collects them: 0 takes the station list and puts it on the map as
 * clusters, 1 takes the loading state and enables the search only when nothing loads. A value of
 * another type than its mode takes throws ClassCastException.
 */
class SmartStationsCollector(
    private val activity: SmartStationsActivity,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val stations = value as List<ActiveStationModel>
                activity.mapController.clearItems()
                activity.mapController.addItems(stations)
                activity.mapController.cluster()
            }
            else -> activity.binding.searchView.isEnabled = !(value as LoadingState).isLoading
        }
    }
}
