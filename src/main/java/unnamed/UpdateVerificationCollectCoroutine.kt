/*
 * Runs onNavigationEvents each time the activity reaches STARTED and cancels it when the activity
 * drops below STARTED. The call suspends until the activity is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.virtual.verification.UpdateVerificationActivity

suspend fun updateVerificationCollectCoroutine(activity: UpdateVerificationActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        activity.onNavigationEvents()
    }
}
