/*
 * Loads card info for one card id through the view model's scope. It sets a flag on eventChannel
 * to true before the call and back to false afterwards, and in between sends an ErrorState,
 * SuccessState or EmptyState.
 */
package unnamed

import com.evsaro.baseapp.data.models.cards.query.CardInfoResult
import com.evsaro.baseapp.ui.common.balancetransactions.BalanceTransactionViewModel

internal class LoadCardInfoJob(
  private val viewModel: BalanceTransactionViewModel,
  private val cardId: String
) {
  suspend fun run() {
    viewModel.eventChannel.runSuspendingWithFlag(true)
    when (val state = viewModel.scope.getCardInfo(cardId)) {
      is ErrorResult -> {
        viewModel.eventChannel.runSuspendingWithValue(ErrorState(state.exception.message.orEmpty()))
      }
      is Success -> {
        // Null data counts as empty. Non-null data is cached on the view model and saved to
        // nfcRepository before SuccessState is sent.
        val data = state.data as CardInfoResult?
        if (data != null) {
          viewModel.cardInfoResult = data
          viewModel.nfcRepository.saveCardInfo(cardId, data)
          viewModel.eventChannel.runSuspendingWithValue(SuccessState(data))
        } else {
          viewModel.eventChannel.runSuspendingWithValue(EmptyState)
        }
      }
    }
    viewModel.eventChannel.runSuspendingWithFlag(false)
  }
}
