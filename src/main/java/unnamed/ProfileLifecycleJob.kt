/*
 * Each time the activity reaches STARTED, creates a ProfileStateCollector3 for it and runs it,
 * cancelling that work when the activity drops below STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.profile.ProfileActivity

suspend fun ProfileActivity.profileLifecycleJob() {
    repeatOnLifecycle(Lifecycle.State.STARTED) { ProfileStateCollector3(this@profileLifecycleJob).run() }
}
