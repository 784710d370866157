/*
 * Gets the current, possibly null, location, then starts calculateStationsDistance in the view
 * model's scope on logContext.io(). load does not wait for the calculation.
 */
package unnamed

import android.location.Location
import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.ui.common.smartstations.SmartStationsActivity
import kotlinx.coroutines.launch

internal object SmartStationsLocationCoroutine {

    suspend fun load(activity: SmartStationsActivity) {
        val location: Location? = activity.locationProvider.value.getCurrentLocation()
        activity.viewModel.apply {
            viewModelScope.launch(logContext.io()) {
                calculateStationsDistance(location)
            }
        }
    }

}
