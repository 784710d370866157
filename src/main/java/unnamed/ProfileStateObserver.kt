package unnamed

import com.evsaro.baseapp.ui.common.profile.ProfileActivity
import kotlinx.coroutines.flow.FlowCollector

/** Shows the profile's user (kind 0): the full name and the user number. */
class ProfileStateObserver(private val activity: ProfileActivity, private val kind: Int) : FlowCollector<LogonModel> {
    override suspend fun emit(value: LogonModel) {
        if (kind == 0) {
            activity.binding.nameText.text = "${value.userFName} ${value.userLName}"
            activity.binding.uidText.text = value.userUID.toString()
        }
    }
}
