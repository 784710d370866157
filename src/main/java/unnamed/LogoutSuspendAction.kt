/*
 * Logs the user out by clearing the stored user and the virtual cards, then publishing a success
 * state to the profile's loading state once both calls return.
 */
package unnamed

import com.evsaro.baseapp.ui.common.profile.ProfileViewModel
import kotlinx.coroutines.flow.update

class LogoutSuspendAction(private val model: ProfileViewModel) {

    suspend fun run() {
        model.userRepository.clearUser("status_logout")
        model.virtualCardRepository.clearVirtualCards()
        model.loadingState.update {
            FormSentSuccess(ProfileDefaults.SUCCESS)
        }
    }
}
