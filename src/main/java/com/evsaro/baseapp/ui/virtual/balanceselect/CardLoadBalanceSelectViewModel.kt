/*
 * Holds the amount, commission and load limits of the card top-up screen and fetches them from the
 * repository on the IO context. getLoadLimits fills minAmount and maxAmount, fetchCommission fills
 * fee and brackets its request with loading events, and cardSelection forwards non-null values of
 * pendingCardFlow to cardSelectionEvents. Errors from both requests reach the activity as
 * ShowError events.
 */
package com.evsaro.baseapp.ui.virtual.balanceselect

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import unnamed.Account
import unnamed.BaseViewModel
import unnamed.ChangePhoneRepository
import unnamed.LogContext
import unnamed.PassViewModelBase
import unnamed.TransactionCommissionRequest
import unnamed.ViewState

class CardLoadBalanceSelectViewModel(
    val apiService: ChangePhoneRepository,
    virtualCardController: PassViewModelBase,
    val dispatcherProvider: LogContext
) : BaseViewModel() {

    /**
     * Written by the activity from the typed text; 0.0 when that text does not parse.
     */
    var selectedAmount: Double = 0.0
    var fee: Double = 0.0
    /**
     * Both limits stay 0.0 until getLoadLimits succeeds.
     */
    var minAmount: Double = 0.0
    var maxAmount: Double = 0.0

    /**
     * Starts empty and is internal, so only code in this module writes it, while the activity
     * reads balanceState.
     */
    internal val balanceFlow = MutableStateFlow<List<Account>>(emptyList())
    val balanceState = balanceFlow.asStateFlow()
    val navigationEvents = MutableSharedFlow<NavigationEvent>()
    val cardSelectionEvents = MutableSharedFlow<String>()
    private val pendingCardFlow = MutableStateFlow<String?>(null)
    var isFirstLoad = true

    /**
     * The amount parameters' load (CardLoadBalanceSelectLoader): its loading flag (LoadingState)
     * and failure (DataState of a LoadError), for CardLoadBalanceCollector kind 0.
     */
    val cardEvents = MutableSharedFlow<ViewState>()

    /**
     * True until a commission answer has filled the min/max hint (CardLoadBalanceCollector kind 2
     * shows the first answer as the hint and the later ones as the amounts).
     */
    var isInfoPending = true

    fun getLoadLimits(cityCode: String) {
        viewModelScope.launch(dispatcherProvider.ioCoroutineContext) {
            apiService.getLoadLimits(cityCode)
                .onSuccess {
                    minAmount = it.minAmount
                    maxAmount = it.maxAmount
                }
                .onFailure {
                    navigationEvents.emit(NavigationEvent.ShowError(it.message.orEmpty()))
                }
        }
    }

    fun cardSelection() {
        viewModelScope.launch(dispatcherProvider.ioCoroutineContext) {
            // A StateFlow never completes, so this collect runs until viewModelScope is cancelled;
            // filterNotNull holds back the initial null.
            pendingCardFlow
                .filterNotNull()
                .collect { cardSelectionEvents.emit(it) }
        }
    }

    fun fetchCommission(request: TransactionCommissionRequest) {
        viewModelScope.launch(dispatcherProvider.ioCoroutineContext) {
            // HideLoading follows whether the request succeeds or fails; on failure fee keeps its
            // previous value.
            navigationEvents.emit(NavigationEvent.ShowLoading)
            apiService.getCommission(request)
                .onSuccess { fee = it.commission }
                .onFailure {
                    navigationEvents.emit(NavigationEvent.ShowError(it.message.orEmpty()))
                }
            navigationEvents.emit(NavigationEvent.HideLoading)
        }
    }

    sealed interface NavigationEvent {
        data object ShowLoading : NavigationEvent
        data object HideLoading : NavigationEvent
        data class ShowError(val value: String) : NavigationEvent
    }
}
