package unnamed

import android.content.Intent

/**
 * Called when the task started for a delivered intent completes (CallbackAdapter2 kind 2). The
 * wake lock Firebase Messaging holds for such an intent is released by the library itself
 * (its WakeLockHolder is not reachable from app code), so nothing is left to do here.
 */
object IntentStarter {
    fun start(intent: Intent) {
    }
}
