/*
 * Suspends while collecting the activity's payment state flow, passing each emitted value to the
 * activity's updateState.
 */
package unnamed

import com.evsaro.baseapp.ui.common.payment.PaymentActivity

class PaymentCollector(private val activity: PaymentActivity) {
  suspend fun collectState() {
    with(activity) {
      viewModel.paymentState.collect(this::updateState)
    }
  }
}
