package unnamed

/** The card options screen, as reported in screen_view events. */
object OptionsScreenRegistry {
    val CardOptions = ScreenInfo("Cards", "CardOptionsClass", ScreenCategory.CARD)
}
