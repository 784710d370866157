/*
 * Turns a boolean logon flag into one login event on the view model: true emits LOGGED_IN, false
 * emits LOGGED_OUT.
 */
package unnamed

import com.evsaro.baseapp.ui.common.login.LoginViewModel

class LoginTypeEmitter(
    private val logOnState: Boolean,
    private val viewModel: LoginViewModel
) {
    suspend fun emit() {
        if (logOnState) {
            viewModel.loginEvents.emitEvent(LoginType.LOGGED_IN)
        } else {
            viewModel.loginEvents.emitEvent(LoginType.LOGGED_OUT)
        }
    }
}
