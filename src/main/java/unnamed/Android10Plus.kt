/*
 * Builds activity lifecycle callbacks that write one info line per lifecycle event to the app's
 * logger, tagged with the flavor passed in.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.evsaro.logger.Logger

/**
 * Activity lifecycle logging for the non-production flavors: invoking it gives the callbacks
 * HiltApplication registers; each logs the activity and the flavor.
 */
class Android10Plus(private val flavor: String, private val application: Application) {

    /**
     * Each call returns a new callbacks object, so registering the result twice logs each event
     * twice.
     */
    operator fun invoke(): Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = log(activity, "created")
        override fun onActivityStarted(activity: Activity) = log(activity, "started")
        override fun onActivityResumed(activity: Activity) = log(activity, "resumed")
        override fun onActivityPaused(activity: Activity) = log(activity, "paused")
        override fun onActivityStopped(activity: Activity) = log(activity, "stopped")
        // Saving instance state is the only callback here that logs nothing.
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) = log(activity, "destroyed")
    }

    private fun log(activity: Activity, event: String) {
        // Lines read like "[dev] MainActivity resumed": the flavor, the activity's simple class
        // name, then the event word, all under the tag Lifecycle.
        Logger.logInfo(application, "Lifecycle", "[$flavor] ${activity.javaClass.simpleName} $event")
    }
}
