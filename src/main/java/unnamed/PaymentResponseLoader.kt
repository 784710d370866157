/*
 * Emits a receipt event with the response body's message, or an empty string when the body or
 * message is null, then turns loading off.
 */
package unnamed

import com.evsaro.baseapp.ui.common.payment.PaymentViewModel
import retrofit2.Response

class PaymentResponseLoader(private val viewModel: PaymentViewModel, private val response: Response<StartSubscribeOrderResponse>) {
    suspend fun load() {
        val text1 = response.body()?.message
        val text = text1
        viewModel.paymentEvents.emitEvent(
            PaymentReceiptState(
                text ?: "",
            )
        )

        viewModel.paymentEvents.emitLoading(false)
    }
}
