/*
 * Runs the data source's login between loading-on and loading-off signals, sending success data to
 * navigation and an error's message as a LoginErrorEvent.
 */
package unnamed

import com.evsaro.baseapp.ui.common.login.LoginViewModel

suspend fun loginRequest(viewModel: LoginViewModel) {
    viewModel.loginEvents.emitLoading(true)
    val response = viewModel.dataSource.login()
    when (response) {
        is Success -> {
            viewModel.navigationEvents.emit(response.data)
            viewModel.loginEvents.emitLoading(false)
        }
        is ErrorResult -> {
            // A null error message becomes an empty string.
            val message = response.error.message.orEmpty()
            viewModel.loginEvents.emitEvent(LoginErrorEvent(message))
            viewModel.loginEvents.emitLoading(false)
        }
    }
}
