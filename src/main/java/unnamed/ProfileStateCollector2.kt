package unnamed

import com.evsaro.baseapp.ui.common.profile.ProfileActivity
import kotlinx.coroutines.CoroutineScope

class ProfileStateCollector2(private val activity: ProfileActivity) : suspend (CoroutineScope) -> Unit {
    /**
     * The loading flag and the screen's events; ProfileEmitter (kind 1) casts each to FeedbackMessage.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.loadingState
                .collect(ProfileEmitter(activity, 1))
    }
}
