/*
 * Runs ProfileStateCollector2 again each time the activity reaches STARTED and cancels it when the
 * activity falls below STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.profile.ProfileActivity

public suspend fun collectProfileActivity(
    activity: ProfileActivity,
) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        ProfileStateCollector2(activity)(this)
    }
}
