package unnamed

import com.evsaro.baseapp.ui.common.payment.PaymentViewModel

internal object DeleteCardCoroutine {

    suspend fun deleteCard(model: PaymentViewModel, cardId: String) {
        // The flag goes true before the request and back to false after it, on success and on both
        // error results.
        model.uiEvents.runSuspendingWithFlag(true)
        when (val result = model.cardRepository.deleteCard(cardId)) {
            is CardResult.CardError -> model.uiEvents.runSuspendingWithValue(result.error)
            is CardResult.CardFailure -> model.uiEvents.runSuspendingWithValue(result.error)
            else -> {}
        }
        model.uiEvents.runSuspendingWithFlag(false)
    }

}
