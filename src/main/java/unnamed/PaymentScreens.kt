/*
 * Declares one constant ScreenInfo per web payment kind, each giving an event name, a class name
 * and the PAYMENT category.
 */
package unnamed

/* The web payment screen's kinds (PaymentDirectActivity), as reported in screen_view events. */

object CardLoadScreen : ScreenInfo("CardLoad", "VirtualCardLoadPaymentClass", ScreenCategory.PAYMENT)

/**
 * Guest top-up has its own entry, apart from the logged-in card load above it.
 */
object GuestLoadScreen : ScreenInfo("GuestLoad", "GuestCardLoadPaymentClass", ScreenCategory.PAYMENT)

object NfcScreen : ScreenInfo("NfcTicket", "NfcTicketPaymentClass", ScreenCategory.PAYMENT)

object QrTicketScreen : ScreenInfo("QrTicket", "QrTicketPaymentClass", ScreenCategory.PAYMENT)

object SubscriptionScreen : ScreenInfo("Subscription", "SubscriptionPaymentClass", ScreenCategory.PAYMENT)

object VirtualCardScreen : ScreenInfo("VirtualCard", "VirtualCardSellPaymentClass", ScreenCategory.PAYMENT)

object VisaAltScreen : ScreenInfo("Visa", "VisaAltPaymentClass", ScreenCategory.PAYMENT)

/**
 * VisaAltScreen and VisaScreen share the name "Visa"; only their class names tell them apart.
 */
object VisaScreen : ScreenInfo("Visa", "VisaPaymentClass", ScreenCategory.PAYMENT)
