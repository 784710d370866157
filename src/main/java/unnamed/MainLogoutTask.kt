package unnamed

import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.ui.virtual.main.MainViewModel
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

fun MainViewModel.logout() {
    viewModelScope.launch {
        cardRepository.clear()
        joinAll()

        // Oturum bilgisini temizle
        savedState.sessionStore.clearSession("status_logout")
        _cards.value = emptyList()
        // Login state'i null'la
        _logonState.value = null

        emitEvent(_eventChannel, MainEvent.LogoutCompleted)
        // Loading is cleared last, after the event.
        _loadingState.value = false
    }
}
