/*
 * Fetches one station through the model's repository. An ErrorResult emits a failure event with
 * FavouriteAction.NONE, and a Success stores the station in selectedStation and starts the
 * remaining-time loop. Any other result does nothing.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.data.models.activestations.ActiveStationModel
import com.evsaro.baseapp.ui.common.stationdetail.SmartStationDetailViewModel
import kotlinx.coroutines.launch

class SmartStationDetailLoader(
    private val model: SmartStationDetailViewModel,
    private val stationId: Int
) {
    suspend fun load() {
        val result = model.stationRepository.fetchStation(stationId)
        if (result is ErrorResult) {
            model.eventChannel.emit(DataState.Failure(FavouriteAction.NONE))
        } else if (result is Success<*>) {
            model.selectedStation.value = result.data as ActiveStationModel?
            model.viewModelScope.launch(model.dispatcherProvider.io()) {
                smartStationRemainingTimeLoop(model, stationId)
            }
        }
    }
}
