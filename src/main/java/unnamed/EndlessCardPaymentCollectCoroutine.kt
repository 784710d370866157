/*
 * Suspends while forwarding each payment result to an EndlessCardPaymentCollector made with flag
 * 2.
 */
package unnamed

import com.evsaro.baseapp.ui.common.payment.gateway.endless.EndlessCardPaymentActivity

suspend fun collectEndlessCardPayment(_this: EndlessCardPaymentActivity) {
    _this.viewModel.resultFlow.collect(EndlessCardPaymentCollector(_this, 2))
}
