/*
 * Loads the active stations and, when a location is given, computes each one's distance to the
 * user and sorts nearest first. It then publishes the list and turns loading off. An API error
 * instead sets a station-list error state.
 */
package unnamed

import android.location.Location
import com.evsaro.baseapp.data.models.activestations.ActiveStationModel
import com.evsaro.baseapp.ui.common.smartstations.SmartStationsViewModel
import kotlinx.coroutines.flow.update

class StationDistanceUpdater(private val model: SmartStationsViewModel, private val location: Location?) {

    suspend fun update() {
        val stationList = mutableListOf<ActiveStationModel>()
        val result = model.dataSource.fetchActiveStations()
        // A result that is neither ApiError nor ApiSuccess updates nothing, leaving the loading
        // state as it was.
        if (result is ApiError) {
            model.loadingStateFlow.update {
                ErrorState(StationListError)
            }
            return
        } else if (result is ApiSuccess) {
            stationList.addAll(result.data)
            location?.also { userLocation ->
                stationList.forEach {
                    // Missing coordinates are passed to calculateDistance as empty strings.
                    val latitude = it.latitude ?: "";
                    val longitude = it.longitude ?: ""
                    val distance: Float = model.calculateDistance(latitude, longitude, userLocation)
                    it.distance = distance
                }
                // Ascending by distance, so the nearest station comes first; a single station
                // needs no sorting.
                if (stationList.size > 1) {
                    stationList.sortBy { it.distance }
                }
            }
            // Adds to whatever model.stationList already holds, while stationsFlow is replaced by
            // this call's list alone.
            model.stationList.addAll(stationList.toList())
            model.stationsFlow.update {
                stationList
            }
            model.loadingStateFlow.update {
                LoadingState(false)
            }
        }
    }
}
