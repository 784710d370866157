package unnamed

import com.evsaro.baseapp.ui.common.dealers.DealerCentersActivity

public suspend fun DealerCentersActivity.dealerCentersFlowCollector() {
    // Each emission is stored in DEFAULT_VALUE before setupRV runs with it.
    viewModel.results.collect {
        DEFAULT_VALUE = it
        setupRV(it)
    }
}
