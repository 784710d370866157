package unnamed

import com.evsaro.baseapp.ui.common.payment.gateway.PaymentDirectActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * The payment page's collector of the view model's busy channel (suspendChannel), where the
 * transaction's request (submitPayment) sends a [LoadingState] flag and a [DataState] holding an
 * [ErrorMessage]: the flag shows or hides the progress overlay, the message shows the error
 * dialog. [kind] 2 is what the page passes (collectPaymentStates).
 */
class PaymentDirectStateCollector(
    private val activity: PaymentDirectActivity,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (val state = value as ViewState) {
            is LoadingState -> activity.toggleProgress(state.isLoading)
            is DataState<*> -> activity.showErrorMessage((state.data as ErrorMessage).message)
        }
    }
}

/** PaymentStateCollector's other owner: the payment page's collector (see [PaymentDirectStateCollector]). */
fun PaymentStateCollector(activity: PaymentDirectActivity, kind: Int): FlowCollector<Any?> =
    PaymentDirectStateCollector(activity, kind)
