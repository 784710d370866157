/*
 * Submits the guest payment details through the repository. A successful transaction response goes
 * to resultChannel and any other outcome becomes an ErrorMessage, with loading shown while the
 * call runs.
 */
package unnamed

import com.evsaro.baseapp.data.models.payment.createtransaction.CreateTransactionResponse
import com.evsaro.baseapp.ui.common.payment.gateway.PaymentDirectViewModel

/**
 *
 * Cagir odeme gonder
 *
 */
internal suspend fun PaymentDirectViewModel.submitPayment() {
    suspendChannel.emitLoading(true)
    // paymentDetails must be set before this call, because the !! throws otherwise.
    when (val aResult = repository.createTransactionGuest(paymentDetails!!)) {
        is Success -> {
            val data = aResult.data as? CreateTransactionResponse
            if (data?.result?.isSuccessful == true) {
                resultChannel.send(data)
            } else {
                // A failed or unparsed response reports its reference number, or an empty message
                // when that is absent.
                suspendChannel.runSuspendingWithValue(
                    ErrorMessage(data?.result?.referenceNumber.orEmpty())
                )
            }
            suspendChannel.emitLoading(false)
        }
        is ErrorResult3 -> {
            suspendChannel.runSuspendingWithValue(
                ErrorMessage(aResult.exception.message.orEmpty())
            )
            suspendChannel.emitLoading(false)
        }
    }
}
