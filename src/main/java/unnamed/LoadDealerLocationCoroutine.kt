/*
 * Suspends to read the current location from the activity's provider, then launches the dealer
 * center load on the view model's scope in the IO context without waiting for it.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.ui.common.dealers.DealerCentersActivity
import kotlinx.coroutines.launch

suspend fun loadDealerLocation(activity: DealerCentersActivity) {
    val location = activity.locationProvider.value.getCurrentLocation()
    val viewModel = activity.viewModel
    viewModel.viewModelScope.launch(viewModel.dispatcher.ioCoroutineContext) {
        DealerCentersLoader(viewModel, location).load()
    }
}
