package unnamed

import androidx.fragment.app.Fragment

/** Logs a screen_view event for [screen], as the screens do on resume. */
fun Fragment.logScreenView(screen: ScreenInfo) = logScreen(screen)
