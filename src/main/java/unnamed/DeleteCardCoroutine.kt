/*
 * Deletes a card through the view model's repository, setting paymentEvents' flag to true before
 * the call and to false after it. Error and failure results pass their error on; other results
 * pass nothing.
 */
package unnamed

import com.evsaro.baseapp.ui.common.payment.PaymentViewModel

internal object DeleteCardCoroutine {

    suspend fun deleteCard(model: PaymentViewModel, cardId: String) {
        model.paymentEvents.runSuspendingWithFlag(true)
        when (val result = model.cardRepository.deleteCard(cardId)) {
            is CardResult.CardError -> model.paymentEvents.runSuspendingWithValue(result.error)
            is CardResult.CardFailure -> model.paymentEvents.runSuspendingWithValue(result.error)
            else -> {}
        }
        model.paymentEvents.runSuspendingWithFlag(false)
    }

}
