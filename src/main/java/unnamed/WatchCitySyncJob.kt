/*
 * Reads the stored city from preferences and puts its name into a DataMapBuilder request. It then
 * runs CitySyncBlock with that request and cityParams on the main-immediate context. The JSON
 * stored under city_no is parsed as a CityModel, and an empty or missing value sends an empty
 * name.
 */
package unnamed

import com.evsaro.baseapp.watch.WatchDataService
import com.google.gson.Gson
import kotlinx.coroutines.withContext

class WatchCitySyncJob(val service: WatchDataService, val cityParams: WearRequest) {

    suspend fun start() {
        val request = DataMapBuilder()
        val citiesJson = (service.applicationPreferencesActions as CityCodeStore).preferences.getPreferences().getString(
            "city_no", null
        )
        // A parse failure is only printed. The key is then left out of the request, and the sync
        // still goes ahead.
        try {
            if (!citiesJson.isNullOrEmpty()) {
                val gson = Gson()
                val cities = gson.fromJson(citiesJson, CityModel::class.java)
                request.put("data_get_selected_city", cities.cityName)
            } else {
                request.put("data_get_selected_city", "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        withContext(
            service.dispatchersWrapper.mainImmediateCoroutineContext,
            CitySyncBlock(
                service,
                request,
                cityParams
            )
        )
    }
}
