package unnamed

import com.evsaro.baseapp.ui.common.payment.gateway.endless.EndlessCardPaymentActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The payment outcome's collection (collectEndlessCardPayment) as a lifecycle block, as
 * EndlessCardPaymentStateCollector runs it while the activity is STARTED.
 */
fun EndlessCardPaymentCollectCoroutine(activity: EndlessCardPaymentActivity): suspend CoroutineScope.() -> Unit = {
    collectEndlessCardPayment(activity)
}
