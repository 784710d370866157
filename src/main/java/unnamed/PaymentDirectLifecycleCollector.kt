/*
 * Each time the activity reaches STARTED, runs a new PaymentDirectFlowCollector, which is
 * cancelled below STARTED; this suspends until the activity is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.payment.gateway.PaymentDirectActivity

suspend fun PaymentDirectActivity.collectPaymentDirectLifecycle() {
    repeatOnLifecycle(Lifecycle.State.STARTED) { PaymentDirectFlowCollector(this@collectPaymentDirectLifecycle).run() }
}
