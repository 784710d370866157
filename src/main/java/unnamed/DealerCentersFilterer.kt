/*
 * Adds the loaded centers of one dealer type to the visible list, or removes its visible ones when
 * shouldGetAllFirst is false, and emits the list.
 */
package unnamed

import com.evsaro.baseapp.ui.common.dealers.DealerCentersViewModel

suspend fun dealerCentersFilterer(
    shouldGetAllFirst: Boolean,
    viewModel: DealerCentersViewModel,
    dealerTypeForFiltering: DealerType
) = if (shouldGetAllFirst) {
    viewModel.visibleCenters.addAll(viewModel.loadedCenters.filter { it.dealerType == dealerTypeForFiltering.value })
    viewModel.emitCenters(viewModel.visibleCenters)
} else {
    val dealerCenters = viewModel.visibleCenters.filter { it.dealerType == dealerTypeForFiltering.value }
    viewModel.visibleCenters.removeAll(dealerCenters.toSet())
    viewModel.emitCenters(viewModel.visibleCenters)
}.run {
    viewModel.emitCenters(viewModel.visibleCenters.toList())
}
