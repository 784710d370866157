/*
 * Holds three no-replay shared flows for the detail screen and a suspend load that fetches the
 * virtual card through ProfileRepository. The load sends a returned card to cardsState, null data
 * as Empty and an error as Error on events. Because nothing is replayed, the load first waits
 * until events has a collector.
 */
package com.evsaro.baseapp.ui.virtual.card.virtualcard

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import unnamed.ApplicationPreferencesActions
import unnamed.CardImageResolver
import com.evsaro.virtualcard.models.VirtualCard
import unnamed.ApiResult
import unnamed.ProfileRepository
import unnamed.VirtualCardState
import unnamed.ViewState

class VirtualCardDetailViewModel(
    val virtualCardRepository: ProfileRepository,
    val cardImageResolver: CardImageResolver,
    private val applicationPreferencesActions: ApplicationPreferencesActions
) : ViewModel() {

    /**
     * Both the activity's detail collector and VirtualCardCollector 0 receive every card.
     */
    val cardsState = MutableSharedFlow<VirtualCard>()
    val events = MutableSharedFlow<VirtualCardState>()
    /** The detail's loading flag, as a LoadingState. */
    val state = MutableSharedFlow<ViewState>()

    suspend fun loadVirtualCard(application: String) {
        // The flows keep no replay: the card is asked for once the screen collects (events'
        // collector starts last).
        events.subscriptionCount.first { it > 0 }
        // toInt() throws NumberFormatException on text that is not a number. The activity sends
        // the city id, so "34" becomes 34.
        when (val result = virtualCardRepository.getVirtualCard(application.toInt())) {
            is ApiResult.Success -> {
                val data = result.data
                if (data == null) events.emit(VirtualCardState.Empty)
                else cardsState.emit(data)
            }
            is ApiResult.Error -> events.emit(VirtualCardState.Error)
        }
    }
}
