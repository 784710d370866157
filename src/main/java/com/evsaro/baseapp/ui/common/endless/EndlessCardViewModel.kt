/*
 * Holds the card being shown and loads its data on dispatchers.io. loadCard publishes the card
 * through uiState, loadOrderForm fills uiStateFlow and eventFlow, and deleteOrder sends the
 * repository's reply into eventChannel. startLoading must run first, because it sets the mifareId
 * that the other calls read.
 */
package com.evsaro.baseapp.ui.common.endless

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.ApiRepository2
import unnamed.BaseViewModel
import unnamed.DeleteRecurringPaymentOrderRequest
import unnamed.EndlessCardLoadLambda
import unnamed.loadCards
import unnamed.DispatcherProvider
import unnamed.RecurringAction
import unnamed.io

class EndlessCardViewModel(
    private val dispatchers: DispatcherProvider,
    private val cardRepository: ApiRepository2,
    userCardRepository: ApiRepository2,
) : BaseViewModel() {

    /**
     * Set by startLoading, then overwritten with the repository's card name when loadCard reads
     * the card.
     */
    var cardName: String? = null
    var mifareId: String? = null

    private var loadJob: Job? = null

    val userCardRepository: ApiRepository2 = userCardRepository

    /**
     * No replay and no buffer: emit waits for current collectors, and an event emitted with no
     * collector is lost.
     */
    val events = MutableSharedFlow<EndlessCardEvent>()

    /** The amounts an order may top up by (LoadingAmountParameter rows), once loaded (EndlessCardLoadLambda). */
    val uiStateFlow = MutableStateFlow<Any?>(null)

    /** The commission bands of the order form (CardsLoaded), or CardsError (loadCards). */
    val eventFlow = MutableSharedFlow<Any?>(replay = 1)

    /** LoadingMarker when the amounts could not be loaded; the outcome of a deletion (deleteOrder). */
    val eventChannel = Channel<Any?>(Channel.UNLIMITED)

    /**
     * Starts at Idle; loadCard moves it to Loading and then to either Success or Error.
     */
    private val _uiState = MutableStateFlow<EndlessCardUiState>(EndlessCardUiState.Idle)
    val uiState: StateFlow<EndlessCardUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch(dispatchers.io()) {
            if (_uiState.value is EndlessCardUiState.Success) {
                events.emit(
                    EndlessCardEvent.ShowErrorDialog(RecurringAction.CREATE)
                )
            }
        }
    }


    /**
     * Each call starts a new coroutine, so repeated calls such as Retry can run side by side, and
     * the last one to finish sets the final state.
     */
    fun loadCard() {

        // Nothing to load until a card id has been set
        if (mifareId != null) {
            viewModelScope.launch(dispatchers.io()) {
                _uiState.value = EndlessCardUiState.Loading
                try {
                    // A missing card makes foundCard!! throw; the catch turns that, like any
                    // repository exception, into Error with the exception's message or the fixed
                    // fallback text.
                    val foundCard = cardRepository.findCardById(mifareId!!)
                    cardName = foundCard?.card?.cardName

                    val success = EndlessCardUiState.Success(
                        mifareId = foundCard!!.card.mifareId,
                        cardName = foundCard.card.cardName,
                        cardIdUI = foundCard.card.cardId,
                        walletIdUI = foundCard.wallet.walletId,
                        assistantIdUI = foundCard.assistant.assistantId,
                        validToUI = foundCard.wallet.validTo,
                        balanceUI = foundCard.wallet.balance,
                        isBlockedUI = foundCard.wallet.isBlocked,
                        statusUI = foundCard.wallet.status,

                        validationAssistantIdUI = foundCard.assistant.validationAssistantId,
                        serviceNumberUI = foundCard.assistant.serviceNumber
                    )

                    _uiState.value = success

                } catch (e: Exception) {
                    _uiState.value = EndlessCardUiState.Error(
                        e.message ?: "Loading error list"
                    )
                }
            }
        }
    }


    /**
     * Both ids are stored before the loads start; the card and the order form then load in
     * separate coroutines, in no fixed order relative to each other.
     */
    fun startLoading(cardId: String, cardName: String) {

        this.mifareId = cardId
        this.cardName = cardName
        loadCard()
        loadOrderForm()
    }

    /** Loads what the order form offers: the amounts, then the commission bands. */
    fun loadOrderForm() {
        // In one coroutine, so the commission bands are requested only after the amount step
        // returns.
        viewModelScope.launch(dispatchers.io()) {
            EndlessCardLoadLambda(this@EndlessCardViewModel).invoke(this)
            loadCards()
        }
    }

    /** Deletes the card's recurring order (Delete/RecurringPaymentOrder); the outcome goes to eventChannel. */
    fun deleteOrder() {
        viewModelScope.launch(dispatchers.io()) {
            // With no card id set, the request is built with an empty string.
            eventChannel.send(cardRepository.deleteRecurringPaymentOrder(DeleteRecurringPaymentOrderRequest(mifareId.orEmpty())))
        }
    }

}
