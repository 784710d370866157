/*
 * Collects the activity's location flow on the main coroutine context. A state that holds a
 * location starts collecting the selected result for it, and any other state loads the selected
 * result without one.
 */
package unnamed

import android.view.View

import com.evsaro.baseapp.ui.common.smartstations.SmartStationsActivity

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

suspend fun loadSmartStations(_this: SmartStationsActivity) {
    withContext(_this.dispatchersWrapper.mainCoroutineContext) {
        _this.getLocationCoroutine().onEach { state ->
            if (state is LocationDataState.LocationData) {
                // Location data whose location is null does nothing.
                state.data.location?.run {
                    _this.getSelectedResultCollectCoroutine(this)
                }
            } else {
                _this.loadSelectedResult()
            }

        }.catch { e ->
            _this.showLocationProgress(false)

            // This is reached by failures in the location flow or in the onEach handler above,
            // since catch sits downstream of both. The info text replaces the list and the error
            // goes to the error handler.
            _this.infoText.visibility = View.VISIBLE
            _this.recyclerView.visibility = View.GONE

            _this.errorHandler.interceptError(e)
            Unit

        }.collect()
    }
}
