package unnamed

/** The app area a screen belongs to; its name is sent as the screen_view event's module_name. */
enum class ScreenCategory {
    CARD,
    TRANSPORT,
    PAYMENT,
    ACCOUNT,
    GENERAL
}
