/*
 * Returns the card query screen to Idle, then clears the loading flag, in that order.
 */
package unnamed

import com.evsaro.baseapp.ui.common.cardquery.CardQueryViewModel

suspend fun CardQueryLoader(viewModel: CardQueryViewModel) {
    viewModel.eventChannel.runSuspendingWithValue(CardQueryState.Idle)
    viewModel.eventChannel.runSuspendingWithFlag(isLoadingState = false)
}
