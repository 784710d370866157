/*
 * Resets the main screen for the user that the auth repository returns. With a user, it writes
 * that logon into the logon state flow and launches the virtual cards loader on the IO context.
 * Without one, it clears the card repository and resets the cards, logon and loading flows.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.ui.virtual.main.MainViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Publishes the current logon and starts the background work for it,
 * or clears the virtual card state when nobody is logged on.
 */
suspend fun MainViewModelResetCoroutine(
    viewModel: MainViewModel,
    pageIndex: Int,
    query: String,
) {
    val logon = (viewModel.savedState as AuthRepository).getUser()
    if (logon != null) {
        val isLoggedIn = viewModel.lazyUiState.value as kotlin.Boolean
        val dispatchers = viewModel.dispatcherProvider
        // Device registration is launched only when lazyUiState currently holds true.
        if (isLoggedIn) {
            viewModel.viewModelScope.launch(dispatchers.ioCoroutineContext) {
                RegisterDeviceCoroutine(viewModel, pageIndex, query)
            }
        }
        val state = viewModel.logonState as MutableStateFlow<LogonModel?>
        // The compare-and-set loop retries until the logon is stored, even if another writer
        // changes the value between the read and the write.
        do {
            val old = state.value
        } while (!state.compareAndSet(old, logon))
        viewModel.viewModelScope.launch(dispatchers.ioCoroutineContext) {
            VirtualCardsLoader(viewModel)
        }
        do {
            val current = state.value
        } while (!state.compareAndSet(current, logon))
    } else {
        (viewModel.cardRepository as VirtualCardRepository).clearAll()
        viewModel.cardsState.value = emptyList()
        viewModel.logonState.value = null
        viewModel.loadingState.value = false
    }
}
