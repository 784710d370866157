/*
 * Sends each view-model event to a StationDetailFlowCollector made with flag 1.
 */
package unnamed

import com.evsaro.baseapp.ui.common.stationdetail.SmartStationDetailActivity

suspend fun collectSmartStationDetail(_this: SmartStationDetailActivity) {
    _this.viewModel.eventChannel.collect(StationDetailFlowCollector(_this, 1))
}
