package unnamed

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

/** The virtual card sale screen and the QR ticket detail, as reported in screen_view events. */
object ScreenDefinitions {
    val sellVirtualCard = ScreenInfo("VirtualCard", "SellVirtualCardClass", ScreenCategory.CARD)
    val QR_TICKET = ScreenInfo("QrTicket", "QrTicketDetailClass", ScreenCategory.CARD)
}

/** Logs this screen's screen_view event, as each screen's onResume does. */
fun ScreenInfo.logAnalyticsScreenView() {
    Firebase.analytics.logEvent("screen_view") {
        param("screen_name", screenName)
        param("screen_class", screenClass)
        param("module_name", moduleName)
    }
}
