/*
 * Reads the current location from the activity's provider, then launches the route code lookup for
 * that location and route on the view model's default coroutine context.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.ui.common.whereismybus.WhereIsMyBusActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WhereIsMyBusLocator(
    private val activity: WhereIsMyBusActivity,
    private val routeCodeResult: RouteCodeResult
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val location = activity.locationProvider.getCurrentLocation()
        val viewModel = activity.viewModel

        // launch returns at once, so invoke finishes before the lookup does. The lookup runs in
        // viewModelScope, not in the scope parameter, so it lives as long as the view model.
        viewModel.viewModelScope.launch(
            viewModel.dispatchers.defaultCoroutineContext
        ) { viewModel.routeCodeLookupCoroutine(routeCodeResult, location) }
    }
}
