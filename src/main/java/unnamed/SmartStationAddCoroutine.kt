/*
 * Emits the given station on stationEvents, but only when a station with the same stationId is in
 * the current stationsFlow value.
 */
package unnamed

import com.evsaro.baseapp.data.models.activestations.ActiveStationModel
import com.evsaro.baseapp.ui.common.smartstations.SmartStationsViewModel

class SmartStationAddCoroutine(private val viewModel: SmartStationsViewModel, private val station: ActiveStationModel) {
    suspend fun start() {
        viewModel.stationsFlow.value.find { it.stationId == station.stationId }?.let {
            viewModel.stationEvents.emit(station)
        }
    }
}
