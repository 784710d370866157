package unnamed

import com.evsaro.baseapp.ui.common.payment.PaymentInfoModel

/** The endless-card screen's event (eventChannel) that opens the payment screen of [paymentInfo]. */
class PaymentInfoHolder(val paymentInfo: PaymentInfoModel)
