package unnamed

import com.evsaro.baseapp.ui.common.stationdetail.SmartStationDetailActivity

/**
 * ViewModel'deki seçili durak akışını ekran için toplar.
 */
suspend fun SmartStationDetailActivity.collectStationDetail() {
    // Collecting suspends until the flow completes or the caller is cancelled. Kind 0 selects the
    // station handling.
    viewModel.stationData.collect(StationDetailFlowCollector(this, 0))
}
