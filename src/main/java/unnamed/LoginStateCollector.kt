/*
 * Collects the view model's navigation events into a LoginActivityCollector for the activity.
 */
package unnamed

import com.evsaro.baseapp.ui.common.login.LoginActivity

internal suspend fun LoginStateCollector(activity: LoginActivity) {
    activity.viewModel.navigationEvents.collect(LoginActivityCollector(activity, 1))
}
