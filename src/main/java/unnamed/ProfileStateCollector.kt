/*
 * Returns a coroutine block that collects the profile view model's profileState into a
 * ProfileEmitter of kind 0.
 */
package unnamed

import com.evsaro.baseapp.ui.common.profile.ProfileActivity
import kotlinx.coroutines.CoroutineScope

fun ProfileStateCollector(activity: ProfileActivity): suspend CoroutineScope.() -> Unit = {
    activity.viewModel.profileState.collect(ProfileEmitter(activity, 0))
}
