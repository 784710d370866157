package unnamed

/** The physical card top-up payment, as reported in screen_view events. */
object TopUpScreen : ScreenInfo("TopUp", "PhysicalCardTopUpPaymentClass", ScreenCategory.PAYMENT)
