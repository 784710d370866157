package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.profile.ProfileActivity

/**
 * Runs the profile state collector each time the activity is at least started.
 */
class ProfileLifecycleCollector(private val activity: ProfileActivity) {
    /**
     * Suspends until the lifecycle is destroyed; the collector is cancelled on stop and restarted
     * on each start.
     */
    suspend fun observe() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED, ProfileStateCollector(activity))
    }
}
