package unnamed

import com.evsaro.baseapp.ui.common.cardapplication.CardApplicationViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Asks for the delivery times the chosen card centre offers on [date]. The times go to
 * deliveryTimes; a failed or empty answer is told as NoTimeForDate.
 */
class FetchCentersByDateAction(
    val viewModel: CardApplicationViewModel,
    val date: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = viewModel.api.getCardApplicationDeliveryDateTime(CardApplicationDateTimeRequest(viewModel.cardsCache.cardCenterId, date))) {
            is ApiError -> viewModel.errorEvents.emitEvent(NoTimeForDate())
            is ApiSuccess -> viewModel.deliveryTimes.value = result.data
            else -> {}
        }
    }
}
