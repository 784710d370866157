/*
 * Wraps the given payment info in a PaymentInfoHolder and sends it as one event on the view
 * model's event channel.
 */
package unnamed

import com.evsaro.baseapp.ui.common.endless.EndlessCardViewModel
import com.evsaro.baseapp.ui.common.payment.PaymentInfoModel

class EndlessCardPaymentEmitter(private val viewModel: EndlessCardViewModel, private val paymentInfo: PaymentInfoModel) {
    suspend fun emit() {
        viewModel.eventChannel.emitEvent(
            PaymentInfoHolder(paymentInfo)
        )
    }
}
