/*
 * Fetches the top-up limit for one card from the view model's card info repository. A failure
 * emits an ErrorEvent on the view model's error events; a success writes the value into the view
 * model's balance.
 */
package unnamed

import com.evsaro.baseapp.ui.common.balanceselect.CardLoadBalanceSelectViewModel
import kotlinx.coroutines.CoroutineScope

internal class CardBalanceFetchLambda(
    private val viewModel: CardLoadBalanceSelectViewModel,
    private val cardId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = viewModel.cardInfoRepository.checkTopUpLimit(cardId)) {
            is ErrorResult -> viewModel.errorEvents.emit(ErrorEvent(Empty))
            is Success -> viewModel.balance.value = result.value
        }
    }

}
