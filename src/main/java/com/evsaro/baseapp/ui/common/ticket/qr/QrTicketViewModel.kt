package com.evsaro.baseapp.ui.common.ticket.qr

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import unnamed.ActiveTicketsLoader
import unnamed.ActivityNavigator
import unnamed.ApiRepository2
import unnamed.BaseResponse
import unnamed.BaseViewModel
import unnamed.CardImageResolver
import unnamed.CoroutineBuilders
import unnamed.QrTicket
import unnamed.QrTicketLoader
import unnamed.QrTicketType

/**
 * Used by both QR ticket activities. Each activity gets its own instance through viewModels(), so
 * state is not shared between them.
 */
@HiltViewModel
class QrTicketViewModel @Inject constructor(val repository: CardImageResolver, val prefs: ApiRepository2) : BaseViewModel() {
    /**
     * Stays null until updateState sets a ticket.
     */
    val uiState = MutableStateFlow<QrTicket?>(null)
    val paymentState = MutableStateFlow<BaseResponse?>(null)
    val activeTickets = MutableStateFlow<List<QrTicketType>>(emptyList())
    val passiveTickets = MutableStateFlow<List<QrTicketType>>(emptyList())
    /**
     * With no replay, anything emitted while no collector is active is lost.
     */
    val events = MutableSharedFlow<Any>()

    /**
     * Both loads run in the view model's scope on the repository's dispatcher.
     */
    fun loadActiveTickets() {
        CoroutineBuilders.launch(ActivityNavigator.viewModelScope(this), repository.dispatcher(), 0, ActiveTicketsLoader(this, null), 2)
    }

    fun loadPassiveTickets() {
        CoroutineBuilders.launch(ActivityNavigator.viewModelScope(this), repository.dispatcher(), 0, QrTicketLoader(this, null), 2)
    }

    fun updateState(ticket: QrTicket) {
        uiState.update { ticket }
    }
}
