/*
 * Collects the forgot-password view model's events into a StateCollector in mode 8, suspending
 * while collection runs.
 */
package unnamed

import com.evsaro.baseapp.ui.common.forgotpassword.ForgotPasswordActivity

class ForgotPasswordCollector2(private val activity: ForgotPasswordActivity) {

    suspend fun invokeSuspend() {
        activity.viewModel.events.collect(StateCollector(activity, 8))
    }
}
