package unnamed

/**
 * Where a payment shown on the success screen stands: PGW waits for the payment gateway's
 * answer, PGW_SUCCESS is a completed gateway payment, GREEN_PAY one made through GreenPay.
 */
enum class PaymentStatus {
    PGW,
    PGW_SUCCESS,
    GREEN_PAY,
}
