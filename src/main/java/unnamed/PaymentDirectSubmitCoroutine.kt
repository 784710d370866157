package unnamed

import com.evsaro.baseapp.ui.common.payment.gateway.PaymentDirectViewModel

/**
 *
 * Cagir odeme gonder
 *
 */
internal suspend fun PaymentDirectViewModel.submitPayment() {
    suspendChannel.emitLoading(true)
    // paymentDetails must be set before this call, or it throws.
    when (val aResult = repository.createTransactionGuest(paymentDetails!!)) {
        is Success -> {
            if (aResult.data?.result?.isSuccessful == true) {
                resultChannel.emit(aResult.data)
            } else {
                // A failed result reports its reference number as the error text, or an empty
                // string when it is missing.
                suspendChannel.emitState(
                    ErrorState(aResult.data?.result?.referenceNumber.orEmpty())
                )
            }
            suspendChannel.emitLoading(false)
        }
        is ErrorResult3 -> {
            suspendChannel.emitState(
                ErrorState(aResult.throwable.message.orEmpty())
            )
            suspendChannel.emitLoading(false)
        }
    }
}
