package unnamed

/**
 * The outcome of a payment step, holding the message the payment screen shows
 * ([PaymentSuccess] or [PaymentErrorResult]); [PaymentResultCollector] passes it on.
 */
abstract class PaymentResult
