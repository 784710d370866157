/*
 * Feeds the view model's directionState into a PaymentStateCollector built with the fragment and
 * 0, suspending while it collects.
 */
package unnamed

import com.evsaro.baseapp.ui.common.whereismybus.WhereIsMyBusViewModel

class WhereIsMyBusStateCollector2(
    private val viewModel: WhereIsMyBusViewModel,
    private val filter: WhereIsMyBusFragment
) {
    suspend fun collect() {
        viewModel.directionState.collect(
            PaymentStateCollector(filter, 0)
        )
    }
}
