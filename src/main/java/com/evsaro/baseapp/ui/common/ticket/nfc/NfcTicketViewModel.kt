package com.evsaro.baseapp.ui.common.ticket.nfc

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.CardImageResolver
import unnamed.NfcTariffModel
import unnamed.NfcTicketRepository
import unnamed.TicketFlow

class NfcTicketViewModel(
    private val scope: CardImageResolver,
    private val nfcTicketRepository: NfcTicketRepository):BaseViewModel() {



    val tickets = MutableStateFlow(emptyList<ContextInfo>())

    val ticketState = TicketFlow(
        nfcTicketRepository
    )

    // select ticket modal values
    val tariffs = MutableStateFlow<NfcTariffModel?>(null)
    val selectedTariff = MutableStateFlow<ChargeEventModel?>(null)
    val events = MutableSharedFlow<TicketsEvent>()


    /**
     * These totals are in cents and are written by `calculateTotals`. They stay 0 until a tariff
     * with both prices is calculated.
     */
    var taxTotal = 0
    var baseTotal = 0
    var grandTotal = 0

    /** The amounts (in cents) of the order that Confirm hands to the payment screen. */
    @JvmField var salesAmount = 0
    @JvmField var commissionAmount = 0
    @JvmField var totalAmount = 0

    /** The NFC tariffs on sale, as the tariff list shows them. */
    val uiState: StateFlow<List<NfcTariffModel>> get() = nfcTicketRepository.tariffs

    /**
     * This runs once per ViewModel instance, so it survives configuration changes. It copies each
     * synced list into `tickets` on the main-immediate context.
     */
    init {
        viewModelScope.launch(scope.mainImmediateCoroutineContext) {
            ticketState.collect { ticketList ->
                tickets.value = ticketList
            }
        }
    }

    /**
     * Each activity calls this from `onCreate`, so tickets load again on every creation, including
     * after recreation.
     */
    fun init() {
        viewModelScope.launch(scope.ioCoroutineContext) {
            nfcTicketRepository.loadTickets()
        }
    }

    fun registerDevice(guid: String, androidId: String) {
        viewModelScope.launch(scope.ioCoroutineContext) {
            nfcTicketRepository.registerDevice(guid, androidId)
        }
    }

    /** The NFC ticket repository, as the ticket rows' valid-lines click reads it. */
    val repository: NfcTicketRepository get() = nfcTicketRepository
}
