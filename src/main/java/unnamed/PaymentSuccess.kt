package unnamed

/** A payment step that succeeded, with the message the payment screen shows. */
data class PaymentSuccess(val paymentMessages: ErrorInfo) : PaymentResult()
