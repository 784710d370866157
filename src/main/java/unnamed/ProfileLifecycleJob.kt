package unnamed

import com.evsaro.baseapp.ui.common.profile.ProfileActivity
import com.evsaro.coreapp.R

/** Shows the profile view model's messages (a failed refresh and the like) as error dialogs. */
suspend fun ProfileLifecycleJob(activity: ProfileActivity) {
    activity.viewModel.messageState.collect { message ->
        if (message.isNotEmpty()) activity.showErrorMessage(activity.getString(R.string.error), message)
    }
}
