package unnamed

import com.evsaro.baseapp.ui.common.payment.gateway.endless.EndlessCardPaymentActivity
import com.evsaro.baseapp.ui.common.payment.gateway.endless.EndlessCardPaymentResultEvent
import com.evsaro.baseapp.ui.common.payment.gateway.endless.EndlessCardUiEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * The endless-card payment screen's collector of its view model's flows; [kind] picks the flow:
 * 0 the UI events (uiEventChannel), 2 the payment's outcome (resultFlow), 3 the errors
 * (errorChannel).
 */
class EndlessCardPaymentCollector(
    private val activity: EndlessCardPaymentActivity,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> activity.onUiEvent(value as EndlessCardUiEvent)
            2 -> activity.onPaymentResult(value as EndlessCardPaymentResultEvent)
            else -> activity.onPaymentError(value as Throwable)
        }
    }
}
