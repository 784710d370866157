package unnamed

import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.ui.virtual.main.MainViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun VirtualCardsLoader(mainViewModel: MainViewModel) {
    mainViewModel.loadingState.update { true }
    when (val result = mainViewModel.sessionStore.getUserCardList()) {
        is Result.Success -> {
            // Only when lazyUiState is true, the first virtual card picks the event. If no virtual
            // card is found, a logout event is sent instead.
            if (mainViewModel.lazyUiState.value) {
                val activeVirtualCard =
                    (result.data ?: emptyList()).find { it.cardKind == CardType.VIRTUAL_CARD.value }
                if (activeVirtualCard == null) {
                    mainViewModel.eventChannel.send(MainSessionEvent.LogoutCompletedEvent)
                } else {
                    mainViewModel.eventChannel.send(MainUiEvent.VirtualCardSelectedEvent(activeVirtualCard))
                }
            }
            // A null card list is stored as an empty list, so cardsState never holds null.
            mainViewModel.cardsState.value = result.data ?: emptyList()
            mainViewModel.loadingState.value = false
        }
        is ErrorResult -> {
            mainViewModel.viewModelScope.launch {
                mainViewModel.eventChannel.send(MainErrorEvent.GetUserCardListError(result))
            }
        }
        else -> Unit
    }
}
