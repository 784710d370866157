package unnamed

import com.evsaro.baseapp.ui.common.cardapplication.CardApplicationViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Asks for the delivery dates the chosen card centre (cardsCache.cardCenterId) offers. The dates go
 * to deliveryDates; a failed or empty answer is told as DeliveryDateEmpty.
 */
class FetchCardCentersAction(
    val viewModel: CardApplicationViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = viewModel.api.getCardApplicationDeliveryDate(CardApplicationDateRequest(viewModel.cardsCache.cardCenterId))) {
            is ApiError -> viewModel.errorEvents.emitEvent(DeliveryDateEmpty())
            is ApiSuccess -> viewModel.deliveryDates.value = result.data
            else -> {}
        }
    }
}
