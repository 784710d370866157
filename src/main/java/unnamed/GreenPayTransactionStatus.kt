package unnamed

/**
 * The "TransactionStatus" object of a GreenPay payment status (GreenPayPaymentStatusResult).
 * No caller reads its fields.
 */
class GreenPayTransactionStatus
