/*
 * Passes each QR ticket payment state to a QrTicketTypesCollector built with 0.
 */
package unnamed

import com.evsaro.baseapp.ui.common.ticket.qr.QrTicketPaymentActivity

class QrTicketCollector2(
    private val activity: QrTicketPaymentActivity
) {
    suspend fun collect() {
        activity.viewModel.paymentState.collect(QrTicketTypesCollector(activity, 0))
    }
}
