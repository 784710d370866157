/*
 * Collects the view model's routes as a SharedFlow, passing each route list to a
 * WhereIsMyBusEventCollector; collection only ends by cancellation.
 */
package unnamed

import com.evsaro.baseapp.ui.common.whereismybus.WhereIsMyBusActivity
import kotlinx.coroutines.flow.SharedFlow

class WhereIsMyBusRouteCollector(private val activity: WhereIsMyBusActivity) {
    suspend fun run() {
        (activity.viewModel.routes as SharedFlow<List<RoutePriceResult>>).collect(WhereIsMyBusEventCollector(activity, 2))
    }
}
