package unnamed

import com.evsaro.baseapp.ui.common.profile.ProfileActivity

/**
 * The profile view model's loading state: a flag shows or hides progress, an event (user not
 * found, finish, success) goes to the screen.
 */
suspend fun ProfileActivityCollector(activity: ProfileActivity) {
    activity.viewModel.loadingState.collect { state ->
        when (state) {
            is ErrorFeedback -> activity.toggleProgress(state.show)
            is UiEventState -> activity.handleUiEvent(state.event as ProfileDefaults)
        }
    }
}
