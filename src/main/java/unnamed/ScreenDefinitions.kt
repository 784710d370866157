package unnamed

/** The virtual card sale screen, as reported in screen_view events. */
object ScreenDefinitions {
    val sellVirtualCard = ScreenInfo("VirtualCard", "SellVirtualCardClass", ScreenCategory.CARD)
}
