/*
 * Holds the QR ticket screens' state as flows: the selected ticket, the list of buyable ticket
 * types, the active and passive ticket lists, and a stream of one-off events. Each load method
 * runs a loader object in viewModelScope on the context returned by repository.io().
 */
package com.evsaro.baseapp.ui.common.ticket.qr

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ActiveTicketsLoader
import unnamed.ApiRepository2
import unnamed.BaseViewModel
import unnamed.CardImageResolver
import unnamed.QrTicket
import unnamed.QrTicketLoader
import unnamed.QrTicketTypeModel
import unnamed.io

@HiltViewModel
class QrTicketViewModel @Inject constructor(val repository: CardImageResolver, val prefs: ApiRepository2) : BaseViewModel() {
    val uiState = MutableStateFlow<QrTicket?>(null)
    val paymentState = MutableStateFlow<List<QrTicketTypeModel>?>(null)
    val activeTickets = MutableStateFlow<List<QrTicket>>(emptyList())
    val passiveTickets = MutableStateFlow<List<QrTicket>>(emptyList())
    /**
     * Built with default arguments it keeps no replay and no buffer, so an event emitted while
     * nothing is collecting, such as while the activity is stopped, is dropped.
     */
    val events = MutableSharedFlow<Any>()

    fun loadActiveTickets() {
        viewModelScope.launch(repository.io()) { ActiveTicketsLoader(this@QrTicketViewModel)() }
    }

    fun loadPassiveTickets() {
        viewModelScope.launch(repository.io()) { QrTicketLoader(this@QrTicketViewModel)() }
    }

    fun updateState(ticket: QrTicket) {
        // The update lambda ignores the old value, so this simply replaces the current ticket.
        uiState.update { ticket }
    }
}
