package unnamed

import com.evsaro.baseapp.ui.common.neartopup.NearTopupViewModel

/**
 * Both bounds go into one NearTopupProgress, in min-then-max order.
 */
suspend fun nearTopupLoadCoroutine(viewModel: NearTopupViewModel, topupMin: Int, topupMax: Int) {
    viewModel.tagEvents.runSuspendingWithValue(
        NearTopupProgress(topupMin, topupMax)
    )
}
