/*
 * Collects the view model's selectedStationFlow into a WhereIsMyBusEventCollector, suspending
 * until the flow completes or the caller is cancelled.
 */
package unnamed

import com.evsaro.baseapp.ui.common.whereismybus.WhereIsMyBusActivity

internal object WhereIsMyBusStateCollector {

    suspend fun collect(activity: WhereIsMyBusActivity) {
        activity.viewModel
            .selectedStationFlow.collect(WhereIsMyBusEventCollector(activity, 0))
    }
}
