package unnamed

import com.evsaro.baseapp.ui.common.profile.ProfileViewModel
import kotlinx.coroutines.flow.update

/**
 * Runs after ProfileViewModel.terminateSession has cleared the stored user: the user's virtual
 * cards go too, and the profile screen is told to close.
 */
class SessionTerminationJob(private val viewModel: ProfileViewModel) {
    suspend fun run() {
        viewModel.virtualCardRepository.clearVirtualCards()
        viewModel.loadingState.update { ErrorResult2(ProfileDefaults.FINISH) }
    }
}
