/*
 * Submit step that calls runSuspendingWithFlag(false) on the view model's events and returns.
 */
package unnamed

import com.evsaro.baseapp.ui.common.forgotpassword.ForgotPasswordViewModel

internal class ForgotPasswordSubmitCoroutine2(private val viewModel: ForgotPasswordViewModel) {

    suspend fun submit() {
        viewModel.events.runSuspendingWithFlag(false)
    }
}
