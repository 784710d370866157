package unnamed

import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

/** Logs a screen_view event for [screen], as the screens do on resume. */
fun Fragment.logScreenView(screen: ScreenInfo) {
    Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
        param(FirebaseAnalytics.Param.SCREEN_NAME, screen.screenName)
        param(FirebaseAnalytics.Param.SCREEN_CLASS, screen.screenClass)
        param("module_name", screen.moduleName)
    }
}
