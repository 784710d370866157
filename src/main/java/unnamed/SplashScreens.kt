package unnamed

/** The splash screen as it is reported in screen_view events. */
object SplashScreens {
    val ON_BOARDING_SCREEN_1 = ScreenInfo("Splash", "SplashClass", ScreenCategory.GENERAL)
}
