/*
 * Loads the user's card list for the main view model and sets loadingState to true before the
 * request. On success it publishes the list to cardsState and clears loading. When lazyUiState is
 * true it first emits an event for the first virtual card it finds, or NoVirtualCard if none is
 * found. On error it launches MainViewModelErrorEmitter in viewModelScope.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.data.models.cards.list.UserCardListModel
import com.evsaro.baseapp.ui.virtual.main.MainViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun VirtualCardsLoader(mainViewModel: MainViewModel) {
    mainViewModel.loadingState.update { true }
    when (val result = mainViewModel.sessionStore.getUserCardList()) {
        is ApiResult.Success -> {
            @Suppress("UNCHECKED_CAST")
            val cards = result.value as List<UserCardListModel>?
            // Only when lazyUiState is true, the first virtual card picks the event. If no virtual
            // card is found, a no-virtual-card event is sent instead.
            if (mainViewModel.lazyUiState.value) {
                val activeVirtualCard =
                    (cards ?: emptyList()).find { it.kindOfCard == CardType.VIRTUAL_CARD.value }
                if (activeVirtualCard == null) {
                    // The event is emitted before cardsState is updated, so a collector that
                    // reacts to it still sees the previous card list.
                    mainViewModel.eventChannel.emitEvent(MainEvent.NoVirtualCard)
                } else {
                    mainViewModel.eventChannel.emitEvent(MainEvent.VirtualCardLoaded(activeVirtualCard))
                }
            }
            // A null list is stored as an empty list, so cardsState never holds null.
            mainViewModel.cardsState.value = cards ?: emptyList()
            mainViewModel.loadingState.value = false
        }
        is ErrorResult -> {
            // The error handling runs in its own coroutine, so this function returns without
            // waiting for the emitter.
            mainViewModel.viewModelScope.launch {
                MainViewModelErrorEmitter(mainViewModel, result).run()
            }
        }
        else -> Unit
    }
}
