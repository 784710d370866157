package unnamed

import android.content.Intent

/**
 * What the app's notifications show and open: the small icon and the intent a tap starts.
 * BaseApplication sets both at start.
 */
object NotificationHelper {

    /** Drawable resource of the notification's small icon; 0 until set. */
    @JvmStatic
    var notificationIcon: Int = 0

    /** The intent a tap on a notification opens, or null until set. */
    @JvmStatic
    var notificationIntent: Intent? = null
}
