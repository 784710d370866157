/*
 * Collects the register view model's loading flow into a StateCollector bound to the activity.
 */
package unnamed

import com.evsaro.baseapp.ui.common.register.RegisterActivity

class RegisterStateCollector(private val activity: RegisterActivity) {
    suspend fun collect() {
        activity.viewModel.loadingFlow.collect(StateCollector(activity, 19))
    }
}
