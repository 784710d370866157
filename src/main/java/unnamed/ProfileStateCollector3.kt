/*
 * Collects the profile message state into a ProfileEmitter with mode 2, suspending while it runs.
 */
package unnamed

import com.evsaro.baseapp.ui.common.profile.ProfileActivity

class ProfileStateCollector3(private val activity: ProfileActivity) {
    suspend fun run() {
        activity.viewModel.messageState.collect(ProfileEmitter(activity, 2))
    }
}
