package unnamed

import com.evsaro.baseapp.ui.common.ticket.qr.QrTicketPaymentActivity

/** Makes the QR ticket type the user taps the one the payment screen sells. */
class QrTicketTypeClickListener(val activity: QrTicketPaymentActivity) {
    fun onTypeSelected(type: QrTicketTypeModel) {
        activity.selectedType = type
        activity.updatePaymentInfo(type, activity.binding.orderCount.text.toString().toInt())
    }
}
