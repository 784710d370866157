package unnamed

/** Screens as reported in screen_view events: the NFC ticket screen and the virtual card detail. */
object ScreenTracker {
    val screenInfo = ScreenInfo("NfcTicket", "NfcTicketClass", ScreenCategory.TRANSPORT)
    val VIRTUAL_CARD_DETAIL = ScreenInfo("VirtualCard", "VirtualCardDetailClass", ScreenCategory.CARD)
}
