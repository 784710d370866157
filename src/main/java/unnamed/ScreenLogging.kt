package unnamed

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

/** Sends one screen_view event for [screen]: its name, class and module name. */
fun logScreen(screen: ScreenInfo) {
    Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
        param(FirebaseAnalytics.Param.SCREEN_NAME, screen.screenName)
        param(FirebaseAnalytics.Param.SCREEN_CLASS, screen.screenClass)
        param("module_name", screen.moduleName)
    }
}
