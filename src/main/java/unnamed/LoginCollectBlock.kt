package unnamed

import com.evsaro.baseapp.ui.common.login.LoginActivity
import kotlinx.coroutines.CoroutineScope

/**
 * What the login screen shows of its log-on request (LoginViewModel.loginEvents, sent by
 * LoginResultHandler): the button is held while the request runs, a refusal shows the server's
 * message, and a user whose phone or device is not yet approved gets the SMS code sheet for the
 * transaction that Logon returned; once the code is approved the user is saved, which closes the
 * screen.
 */
internal class LoginCollectBlock(private val activity: LoginActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.loginEvents.collect { state ->
            when (state) {
                is LoadingState -> activity.binding.btnValidate.isEnabled = !state.loading
                is DataState<*> -> when (val event = state.data) {
                    is LoginErrorEvent -> activity.showError(event.message)
                    is LoginDialogEvent -> showOtpSheet(event.tranGuid, event.mobile)
                    NavigateHomeEvent -> activity.viewModel.user?.let { showOtpSheet(it.tranGuid.orEmpty(), it.userMobile.orEmpty()) }
                }
            }
        }
    }

    private fun showOtpSheet(tranGuid: String, phone: String) {
        OtpFragment().showOtpSheet(activity.supportFragmentManager, tranGuid, phone) {
            activity.viewModel.saveUser(activity.viewModel.user)
        }
    }
}
