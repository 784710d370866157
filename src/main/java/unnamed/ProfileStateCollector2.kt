package unnamed

import com.evsaro.baseapp.ui.UiStates
import com.evsaro.baseapp.ui.common.profile.ProfileActivity
import com.evsaro.baseapp.ui.common.profile.ProfileMessages
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class ProfileStateCollector2(private val activity: ProfileActivity) : suspend (CoroutineScope) -> Unit {
    /**
     * The cast checks only for StateFlow, so any other flow type throws ClassCastException here.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (activity.viewModel.messagesState as StateFlow<UiStates<ProfileMessages>>)
                .collect(ProfileEmitter(activity, 1))
    }
}
