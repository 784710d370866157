/*
 * Runs a PaymentDirectCollectorCoroutine block whenever the activity is STARTED, cancels it on
 * stop and suspends until the activity is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.payment.gateway.PaymentDirectActivity

suspend fun paymentDirectStartedCollector(
    owner: PaymentDirectActivity
) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED, PaymentDirectCollectorCoroutine(owner))
}
