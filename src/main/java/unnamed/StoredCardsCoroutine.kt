package unnamed

import com.evsaro.baseapp.ui.common.paymentcards.StoredPaymentCardsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes [card] from the user's stored payment cards, telling the screen through the view model's
 * events: progress first, then StoredCardDeleted or StoredCardsError with the failure's message.
 */
class StoredCardsCoroutine(
    val viewModel: StoredPaymentCardsViewModel,
    val card: StoredPaymentCard,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableEvents.emit(StoredCardsProgress)
        val result = viewModel.phoneNumberUseCase.deleteStoredCard(card.cardToken)
        if (result is ErrorResult) {
            viewModel.mutableEvents.emit(StoredCardsError(result.message))
        } else {
            viewModel.mutableEvents.emit(StoredCardDeleted)
        }
    }
}
