/*
 * Runs a new EndlessCardPaymentObserver's observe whenever the activity reaches STARTED, and
 * cancels it when the activity falls below STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.payment.gateway.endless.EndlessCardPaymentActivity

internal object EndlessCardPaymentStartCoroutine {

    suspend fun start(activity: EndlessCardPaymentActivity) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) { EndlessCardPaymentObserver(activity).observe() }
    }

}
