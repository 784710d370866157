/*
 * Runs EndlessCardPaymentCollector2 each time the activity reaches STARTED and cancels it when the
 * activity drops below STARTED; run suspends until the activity is destroyed.
 */
package unnamed

import com.evsaro.baseapp.ui.common.payment.gateway.endless.EndlessCardPaymentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class EndlessCardPaymentCollector3(
  private val activity: EndlessCardPaymentActivity,
) {
  public suspend fun run(): Unit {
    val block: suspend CoroutineScope.() -> Unit =
        EndlessCardPaymentCollector2(activity)
    activity.repeatOnLifecycle(Lifecycle.State.STARTED, block)
  }
}
