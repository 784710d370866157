/*
 * Fetches one station's remaining times and stores a single "data_station_remaining_times" entry
 * in a DataMapBuilder. On success that entry is the list as JSON, or a localized message if the
 * list is empty. An error stores a wrong-parameter message. The map then goes to
 * sendRemainingTimes on the main-immediate dispatcher.
 */
package unnamed

import com.evsaro.baseapp.watch.WatchDataService
import com.evsaro.coreapp.R
import com.google.gson.Gson
import kotlinx.coroutines.withContext

suspend fun WatchDataService.getRemainingTimes(stationId: String, callback: WearRequest) {
    val dataMap = DataMapBuilder()
    // toInt throws NumberFormatException if stationId is not numeric.
    when (val result= routeAndStationsRepository.fetchStationsRemainingTime(StationRemainingTimeRequest(stationId.toInt()))) {
        is Success ->  {
                if(result.data.isNotEmpty()){
                    dataMap.put("data_station_remaining_times", Gson().toJson(result.data))
                } else {
                    dataMap.put(
                        "data_station_remaining_times",
                        getString(R.string.remaining_times_not_available)
                    )
                }
            }
        is ErrorResult -> {
            dataMap.put("data_station_remaining_times",
                getString(R.string.wrong_parameter))
        }
        else -> {}
    }
    withContext(dispatchersWrapper.mainImmediateCoroutineContext){
        sendRemainingTimes(dataMap, callback)
    }
}
