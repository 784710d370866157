/*
 * Suspends while it collects the dealer-centers navigation flow, passing each emission to a
 * DealerCentersCollector6 tied to this fragment.
 */
package unnamed

import com.evsaro.baseapp.ui.common.dealers.DealerCentersViewModel

suspend fun DealerCentersFragment.collectNavigation() {
    val vm: DealerCentersViewModel = viewModel
    val navFlow = vm.navigation
    val collectLambda = DealerCentersCollector6(this, 3)
    navFlow.collect(collectLambda)
}
