/*
 * Runs the payment activity's collector again each time the activity is started.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.payment.gateway.PaymentDirectActivity

suspend fun PaymentDirectCollector2(activity: PaymentDirectActivity) {
    // repeatOnLifecycle suspends until the lifecycle is destroyed. It launches the block on each
    // move to STARTED and cancels it when the state drops below, so PaymentDirectCollector
    // restarts after every stop and this call returns only at destroy.
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        PaymentDirectCollector(activity)
    }
}
