/*
 * Serialises the favourite stations of the configured city with Gson and sends them to the watch
 * under the data_stations key.
 */
package unnamed

import com.evsaro.baseapp.watch.WatchDataService
import com.google.gson.Gson
import kotlinx.coroutines.withContext

suspend fun WatchDataService.syncStations(onDone: WearResponseCallback) {
    val dataStore = DataMapBuilder()
    val data = (routeAndStationsRepository as RouteAndStationsRepositoryImpl).run {
        val stations = stationStore.getFavouriteStations((settings as AppSettings).cityCode)
        Gson().toJson(stations)
    }
    dataStore.putString("data_stations", data)
    // Switches to the main immediate dispatcher to reply to the requesting node and path taken
    // from the callback.
    withContext(dispatchersWrapper.mainImmediateCoroutineContext) { watchData.sendMessage(onDone.sourceNodeId, onDone.path, dataStore.toByteArray()) }
}
