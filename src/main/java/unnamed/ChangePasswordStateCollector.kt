/*
 * Passes each event from the change-password view model to a StateCollector built with branch 12
 * and the activity as owner.
 */
package unnamed

import com.evsaro.baseapp.ui.common.password.ChangePasswordActivity

class ChangePasswordStateCollector(
    private val activity: ChangePasswordActivity
) {
    suspend fun collect() {
        activity.viewModel.events.collect(
            StateCollector(
                branchId = 12,
                owner = activity
            )
        )
    }
}
