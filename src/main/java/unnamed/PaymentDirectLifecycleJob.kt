/*
 * Runs PaymentDirectLifecycleBlock each time the activity reaches STARTED and cancels it on stop.
 * start suspends until the activity is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.payment.gateway.PaymentDirectActivity

class PaymentDirectLifecycleJob(
    val activity: PaymentDirectActivity
) {

    suspend fun start() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED, PaymentDirectLifecycleBlock(activity))
    }
}
