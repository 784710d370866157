package unnamed

import com.evsaro.baseapp.ui.common.dealers.DealerCentersViewModel

suspend fun DealerCentersFragment.collectNavigation() {
    val vm: DealerCentersViewModel = viewModel
    val navFlow = vm.navigation
    val collectLambda = DealerCentersCollector(this, 1)
    // Suspends until the flow completes or the calling coroutine is cancelled.
    navFlow.collect(collectLambda)
}
