package unnamed

/** The connection-error screen as it is reported in screen_view events. */
object ConnectionErrorAnalytics {
    val SCREEN = ScreenInfo("ConnectionError", "ConnectionErrorClass", ScreenCategory.GENERAL)
}
