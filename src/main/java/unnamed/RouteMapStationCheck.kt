package unnamed

import com.evsaro.baseapp.ui.common.routemap.RouteMapViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.ApplicationPreferencesActions as CityStationCodeStore

/**
 * Publishes whether a station with the given code exists in the current city.
 */
suspend fun RouteMapStationCheck(
    viewModel: RouteMapViewModel,
    stationCode: String,
) {
    val repository = viewModel.repository
    val cityCode = (repository.cache as CityStationCodeStore).getCityCode()
    // The lookup is scoped to the cached city code, so the same code in another city gives false.
    val station = repository.dataStore.findStationByCode(cityCode, stationCode)
    (viewModel.loadingFlow as MutableStateFlow<Boolean>).value = station != null
}
