/*
 * Returns a coroutine block that collects the payment view model's events into a
 * QrTicketPaymentObserver of kind 1.
 */
package unnamed

import com.evsaro.baseapp.ui.common.ticket.qr.QrTicketPaymentActivity
import kotlinx.coroutines.CoroutineScope

fun QrTicketPaymentCollector(activity: QrTicketPaymentActivity): suspend CoroutineScope.() -> Unit = {
    activity.viewModel.events.collect(QrTicketPaymentObserver(activity, 1))
}
