package unnamed

/** What loading the QR ticket types told the ticket payment screen. */
sealed class QrTicketPaymentEvent

/** The backend has no QR ticket types (a null or empty list). */
object QrTicketTypesNotFound : QrTicketPaymentEvent()

/** The types came and are in the view model's paymentState. */
object QrTicketTypesLoaded : QrTicketPaymentEvent()

/** The types could not be loaded. */
object QrTicketTypesFailed : QrTicketPaymentEvent()
