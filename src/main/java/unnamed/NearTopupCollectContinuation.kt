/*
 * Suspends until RefreshNearTopups is emitted on the view model's tagEvents stream.
 */
package unnamed

import com.evsaro.baseapp.ui.common.neartopup.NearTopupViewModel

suspend fun NearTopupCollectContinuation(viewModel: NearTopupViewModel) {
    emitEvent(viewModel.tagEvents, RefreshNearTopups)
}
