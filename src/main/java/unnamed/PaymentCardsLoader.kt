/*
 * Loads stored payment cards and reports through mutableEvents: StoredCardsLoading first, then an
 * error, empty or loaded event depending on what fetchStoredCards returns.
 */
package unnamed

import com.evsaro.baseapp.ui.common.paymentcards.StoredPaymentCardsViewModel
import kotlinx.coroutines.CoroutineScope

class PaymentCardsLoader(private val model: StoredPaymentCardsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Emitted before the fetch so observers see loading while it runs.
        model.mutableEvents.emit(StoredCardsLoading)
        val result = model.phoneNumberUseCase.fetchStoredCards()
        // A null localizedMessage becomes an empty string in StoredCardsError.
        when (result) {
            is ErrorResult3 -> model.mutableEvents.emit(StoredCardsError(result.exception.localizedMessage.orEmpty()))
            is Success -> {
                val list = result.data.result?.storedCardList
                // A null result, a null list and an empty list all map to StoredCardsEmpty.
                if (list.isNullOrEmpty()) model.mutableEvents.emit(StoredCardsEmpty)
                else model.mutableEvents.emit(StoredCardsLoaded(list))
            }
        }
    }
}
