/*
 * Collects the view model's favoriteFlow into StationDetailFlowCollector kind 2, suspending start
 * until collection ends or is cancelled.
 */
package unnamed

import com.evsaro.baseapp.ui.common.stationdetail.SmartStationDetailActivity

class SmartStationDetailCoroutine(private val activity: SmartStationDetailActivity) {

    suspend fun start() {
        val viewModel = activity.viewModel
        viewModel.favoriteFlow.collect(StationDetailFlowCollector(activity, 2))
    }
}
