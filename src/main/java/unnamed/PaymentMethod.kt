package unnamed

import java.io.Serializable

/**
 * What a payment pays for: the payment screens read it from [com.evsaro.baseapp.ui.common.payment.PaymentInfoModel]
 * (intent extra `intent_payment_info`) and build the order for it. It travels inside the
 * parcel by Java serialization. [CardSubscription] and [DefaultInstance] (Java) are two of them.
 */
abstract class PaymentMethod : Serializable

/** Top-up of a physical card through the near top-up purse. */
object NearTopupPayment : PaymentMethod() {
    private fun readResolve(): Any = NearTopupPayment
}

/** Top-up of a virtual card's balance. */
object CardLoadPayment : PaymentMethod() {
    private fun readResolve(): Any = CardLoadPayment
}

/** Visa (card registration fee) payment of a logged-in user's card. */
object VisaPaymentAlt : PaymentMethod() {
    private fun readResolve(): Any = VisaPaymentAlt
}

/** Guest top-up of a physical card; the guest types name, e-mail and phone. */
data class GuestCardLoadBalance(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phone: String,
) : PaymentMethod()

/** Guest visa payment of the order [orderId]. */
data class VisaPayment(
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
    val email: String?,
    val orderId: String,
) : PaymentMethod()

/** Purchase of the virtual card type [id]. */
data class VirtualCardPayment(val id: Int) : PaymentMethod()

/** Purchase of [count] NFC tickets of [tariff] for the device ([guid], [androidId]). */
data class SellNfcTicket(
    val tariff: NfcTariffModel?,
    val count: Int,
    val guid: String?,
    val androidId: String?,
) : PaymentMethod()

/** Purchase of [count] QR tickets of [ticketType] for the device ([guid], [androidId]). */
data class SellQrTicket(
    val ticketType: QrTicketTypeModel?,
    val count: Int,
    val guid: String?,
    val androidId: String?,
) : PaymentMethod()

/** Recurring automatic top-up of [amount] for the card [mifareId], ordered until [date]. */
data class EndlessCardPayment(val mifareId: String, val amount: Double, val date: String = "") : PaymentMethod()
