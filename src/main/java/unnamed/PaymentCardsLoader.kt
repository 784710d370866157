package unnamed

import com.evsaro.baseapp.ui.common.paymentcards.StoredPaymentCardsViewModel
import kotlinx.coroutines.CoroutineScope

class PaymentCardsLoader(private val model: StoredPaymentCardsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Loading is emitted before the fetch so observers can show progress while
        // fetchStoredCards suspends.
        model.events.emit(PaymentCardsLoading)
        val result = model.preferences.fetchStoredCards()
        when (result) {
            is ErrorResult3 -> model.events.emit(PaymentCardsError(result.exception.localizedMessage))
            is Success -> {
                val list = result.data.result?.storedCardList
                // A null result, a null list and an empty list all map to PaymentCardsEmpty.
                if (list.isNullOrEmpty()) model.events.emit(PaymentCardsEmpty)
                else model.events.emit(PaymentCardsLoaded(list))
            }
        }
    }
}
