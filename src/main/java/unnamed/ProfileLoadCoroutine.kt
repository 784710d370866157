/*
 * Refreshes the virtual card repository, then swaps loadingState to an ErrorResult2 holding
 * ProfileDefaults.REFRESH_ERROR.
 */
package unnamed

import com.evsaro.baseapp.ui.common.profile.ProfileViewModel

class ProfileLoadCoroutine(private val viewModel: ProfileViewModel) {

    suspend fun run() {
        this.viewModel.virtualCardRepository.refresh()

        with(this.viewModel.loadingState) {
            while (true) {
                val oldValue = value as FeedbackMessage
                // Loops until compareAndSet wins, so a concurrent write between read and swap only
                // causes another pass.
                if (compareAndSet(oldValue, ErrorResult2(ProfileDefaults.REFRESH_ERROR))) break
            }
        }
    }
}
