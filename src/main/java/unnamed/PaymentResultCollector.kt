/*
 * Sends a payment result's messages to the view model's paymentEvents and afterwards reports that
 * loading has finished.
 */
package unnamed

import com.evsaro.baseapp.ui.common.payment.PaymentViewModel

internal class PaymentResultCollector(
    private val paymentResult: PaymentResult,
    private val paymentViewModel: PaymentViewModel,
) {
    suspend fun collect() {
        val coroutineScope = paymentViewModel.paymentEvents
        // Both branches pass paymentMessages in the same way; the when only narrows the type so
        // that property can be read.
        when (paymentResult) {
            is PaymentSuccess -> {
                coroutineScope.runSuspendingWithValue(
                    value = paymentResult.paymentMessages,
                )
            }

            is PaymentErrorResult -> {
                coroutineScope.runSuspendingWithValue(
                    value = paymentResult.paymentMessages,
                )
            }
        }
        // Runs after either branch, so loading is cleared on success and on error alike.
        coroutineScope.runSuspendingWithFlag(
            isLoadingState = false,
        )
    }
}
