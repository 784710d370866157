/*
 * Logs out by clearing stored cards and the user session and resetting card and logon state. It
 * then emits LogoutCompleted and clears loading.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.ui.virtual.main.MainViewModel
import kotlinx.coroutines.launch

fun MainViewModel.logout() {
    viewModelScope.launch {
        (cardRepository as VirtualCardRepository).clearAll()

        // Oturum bilgisini temizle
        ((savedState as AuthRepository).sessionStore as UserSessionStore).clearUser("status_logout")
        cardsState.value = emptyList()
        // Login state'i null'la
        logonState.value = null

        // Emitted after the resets above, so receivers already see empty cards and a null logon
        // state.
        eventChannel.emitEvent(MainEvent.LogoutCompleted)
        loadingState.value = false
    }
}
