/*
 * Restarts a ChangePasswordStateCollector collection each time the activity reaches STARTED and
 * cancels it below STARTED; collect suspends until the activity is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State.STARTED
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.password.ChangePasswordActivity

class ChangePasswordLifecycleCollector(
    private val activity: ChangePasswordActivity
) {
    suspend fun collect() {
        activity.repeatOnLifecycle(STARTED) {
            ChangePasswordStateCollector(activity).collect()
        }
    }
}
