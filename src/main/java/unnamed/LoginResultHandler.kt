/*
 * Runs one login request through LoginViewModel's data source and turns the outcome into login
 * events or a stored user. handle sets the loginEvents flag before the call and clears it
 * afterwards, whatever the result. A failure sends a LoginErrorEvent whose message is empty when
 * the error has none. A success first stores any session ticket, then either navigates home, sends
 * a LoginDialogEvent or calls saveUser.
 */
package unnamed

import com.evsaro.baseapp.ui.common.login.LoginViewModel

class LoginResultHandler(
    private val viewModel: LoginViewModel,
    private val request: LogonRequest,
    private val keepSession: Boolean,
    private val checkSession: Boolean
) {
    suspend fun handle() {
        viewModel.loginEvents.runSuspendingWithFlag(true)
        val result = viewModel.dataSource.login(request)
        viewModel.loginEvents.runSuspendingWithFlag(false)
        when (result) {
            is ApiError -> {
                val message = result.error.message.orEmpty()
                viewModel.loginEvents.runSuspendingWithValue(LoginErrorEvent(message))
            }
            is ApiSuccess -> {
                with(viewModel.userPreferencesActions) {
                    val data = result.data
                    data.sessionTicket?.let { ticket ->
                        (this as UserSessionStore).saveSessionTicket(ticket)
                    }
                    // When the phone is not approved and keepSession is set, the user is only held
                    // on the view model, not saved, and home navigation follows.
                    if (!data.isPhoneApproved == true && keepSession) {
                        viewModel.user = data
                        viewModel.loginEvents.runSuspendingWithValue(NavigateHomeEvent)
                    } else if (checkSession) {
                        if (data.isDeviceAuth == true) {
                            viewModel.saveUser(data)
                        } else {
                            viewModel.user = data
                            viewModel.loginEvents.runSuspendingWithValue(
                                LoginDialogEvent(
                                    data.tranGuid.orEmpty(),
                                    data.userMobile.orEmpty()
                                )
                            )
                        }
                    } else {
                        viewModel.saveUser(data)
                    }
                }
            }
        }
    }
}
