/*
 * Wraps the point in a NearTopupEvent and hands it to tagEvents.awaitPlanStatus.
 */
package unnamed

import com.evsaro.baseapp.ui.common.neartopup.NearTopupViewModel

private suspend fun NearTopupCollector(viewModel: NearTopupViewModel, point: TopupPoint) {
    viewModel.tagEvents.awaitPlanStatus(NearTopupEvent(point))
}
