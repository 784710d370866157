package unnamed

import com.evsaro.baseapp.ui.common.password.ChangePasswordActivity

class ChangePasswordStateCollector(
    private val activity: ChangePasswordActivity
) {
    suspend fun collect() {
        // Suspends while events runs. Type 12 selects the StateCollector handler.
        activity.viewModel.value.events.collect(
            StateCollector(
                collectorType = 12,
                activity = activity
            )
        )
    }
}
