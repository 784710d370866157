package unnamed

/** The payment screens' own entries, as reported in screen_view events. */
object PaymentAnalyticsScreen {
    val PAYMENT_SUCCESS = ScreenInfo("Payment", "PaymentSuccessClass", ScreenCategory.PAYMENT)
}
