package unnamed

import com.evsaro.baseapp.ui.common.dealers.DealerCentersActivity

public suspend fun DealerCentersActivity.dealerCentersFlowCollector() {
    // Each emission binds the dealer type list.
    viewModel.results.collect {
        setupRV(it)
    }
}
