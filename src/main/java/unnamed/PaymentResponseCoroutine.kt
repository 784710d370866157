/*
 * Takes the message from a visa order response and emits it as a receipt state, using an empty
 * text when the body is missing, then emits false on paymentEvents.
 */
package unnamed

import com.evsaro.baseapp.ui.common.payment.PaymentViewModel
import retrofit2.Response

private suspend fun PaymentViewModel.paymentResponseCoroutine(response: Response<StartVisaOrderResponse>) {
    val msg = response.body()?.message
    runSuspendingWithValue(paymentEvents, PaymentReceiptState(msg ?: ""))
    runSuspendingWithFlag(paymentEvents, false)
}
