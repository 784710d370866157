package unnamed

/** The virtual card top-up screens, as reported in screen_view events. */
object TopUpScreen : ScreenInfo("TopUp", "VirtualCardSelectTopUpAmountClass", ScreenCategory.CARD)
