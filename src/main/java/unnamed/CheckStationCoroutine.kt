/*
 * Sets loadingFlow to whether the station store holds this station id for the cached city code.
 */
package unnamed

import com.evsaro.baseapp.ui.common.routestations.RouteStationViewModel

suspend fun RouteStationViewModel.checkStation(
    stationId: String
) {
    repository.apply {
        val station = stationDao.getStation(cache.getCityCode(), stationId)
        loadingFlow.value = station != null
    }
}
