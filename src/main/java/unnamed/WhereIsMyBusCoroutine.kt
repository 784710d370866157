/*
 * Collects the view model's directionEvents into WhereIsMyBusEventCollector kind 1, suspending
 * start until collection ends or is cancelled.
 */
package unnamed

import com.evsaro.baseapp.ui.common.whereismybus.WhereIsMyBusActivity

class WhereIsMyBusCoroutine(private val activity: WhereIsMyBusActivity) {

    suspend fun start() {
        val viewModel = activity.viewModel
        viewModel.directionEvents.collect(WhereIsMyBusEventCollector(activity, 1))
    }
}
