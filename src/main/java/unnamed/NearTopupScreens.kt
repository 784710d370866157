package unnamed

/** The near top-up screen, as reported in screen_view events. */
object NearTopupScreens {
    val nearTopup = ScreenInfo("NearTopup", "NearTopupClass", ScreenCategory.PAYMENT)
}
