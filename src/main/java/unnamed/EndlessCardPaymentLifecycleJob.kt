/*
 * Passes a single EndlessPaymentCollector as the repeatOnLifecycle block, so the same instance
 * runs again each time the activity returns to STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.payment.gateway.endless.EndlessCardPaymentActivity

class EndlessCardPaymentLifecycleJob(private val activity: EndlessCardPaymentActivity) {
    suspend fun run() {
        this.activity.repeatOnLifecycle(Lifecycle.State.STARTED, EndlessPaymentCollector(this.activity))
    }
}
