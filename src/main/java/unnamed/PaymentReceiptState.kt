package unnamed

/** The receipt text of a started order (its response's message), sent on the payment events. */
data class PaymentReceiptState(val message: String)
