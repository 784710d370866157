package unnamed

/** A payment through GreenPay (the mobile-money gateway of city 183). */
object PaymentTypeGreenPay : PaymentMethod() {
    private fun readResolve(): Any = PaymentTypeGreenPay
}
