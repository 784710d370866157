/*
 * Collects the view model's stationsFlow into a SmartStationsCollector built for the activity with
 * 0. It suspends until the flow ends or the caller is cancelled.
 */
package unnamed

import com.evsaro.baseapp.ui.common.smartstations.SmartStationsActivity
import com.evsaro.baseapp.ui.common.smartstations.SmartStationsViewModel

suspend fun smartStationsStartedCollector(
    owner: SmartStationsActivity
) {
    val model: SmartStationsViewModel = owner.viewModel
    model.stationsFlow.collect(SmartStationsCollector(owner, 0))
}
