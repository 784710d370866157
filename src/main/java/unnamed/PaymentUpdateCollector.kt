/*
 * Sends paymentEvents a receipt state built from the response body's message, then a false flag,
 * in that order. The message is empty when the body or the message is null.
 */
package unnamed

import com.evsaro.baseapp.ui.common.payment.PaymentViewModel
import retrofit2.Response

class PaymentUpdateCollector(private val model: PaymentViewModel, private val response: Response<StartTopUpOrderResponse>) {
  suspend fun updateState() {
    with(model) {
      val state = paymentEvents
      state.runSuspendingWithValue(PaymentReceiptState(message = response.body()?.message.orEmpty()))
      state.runSuspendingWithFlag(false)

    }
  }
}
