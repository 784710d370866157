/*
 * Loads the recurring payment order for the view model's card and reports the outcome on its event
 * channel. It passes true to runSuspendingWithFlag before the request and false after a Failure or
 * a handled Success. In between it sends exactly one of RequestFailed, OrderUnavailable or
 * RecurringOrderLoaded.
 */
package unnamed

import com.evsaro.baseapp.ui.common.endless.EndlessCardViewModel

internal suspend fun EndlessCardLoader(viewModel: EndlessCardViewModel) {
    runSuspendingWithFlag(viewModel.eventChannel, true)
    val cardId = viewModel.cardId ?: ""
    val result = viewModel.cardRepository.getRecurringPaymentOrder(cardId)
    when(result) {
        is Failure -> runSuspendingWithValue(viewModel.eventChannel, EndlessCardMessage.RequestFailed)
        is Success -> {
            // A null body is handled the same way as an order whose isSuccess is false.
            val paymentResult = result.data as GetRecurringPaymentOrderResult?
            when(paymentResult == null || !paymentResult.isSuccess) {
                true -> runSuspendingWithValue(viewModel.eventChannel, EndlessCardMessage.OrderUnavailable)
                false -> {
                    // This branch runs only when paymentResult is non-null and successful, so the
                    // !! cannot fail. Its transaction id is then stored in loadJob.
                    runSuspendingWithValue(viewModel.eventChannel, RecurringOrderLoaded(paymentResult!!))
                    viewModel.loadJob = TransactionReference(paymentResult!!.transactionId)
                }
            }
        }
        // any other result ends here and leaves the loading flag untouched
        else -> return
    }
    runSuspendingWithFlag(viewModel.eventChannel, false)
}
