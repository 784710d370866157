package com.evsaro.baseapp.ui.common.cardbuttons

import kotlinx.coroutines.channels.BufferOverflow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import unnamed.LoadBalanceItem
import unnamed.NearTopupItem
import unnamed.PhysicalCardAction
import unnamed.SubscriptionItem
import unnamed.VisaItem
import unnamed.ApiRepository2
import unnamed.BaseViewModel
import unnamed.CoroutineDispatcherModule
import unnamed.VisaCheckRepository
import unnamed.ViewState

class PhysicalCardButtonViewModel(
    val visaRepository: VisaCheckRepository,
    val api: ApiRepository2,
    val dispatchers: CoroutineDispatcherModule
) : BaseViewModel() {
    /**
     * Replay 1 hands the latest value to new collectors, and with one extra slot and DROP_OLDEST,
     * emitting never suspends. Null is a valid value.
     */
    private val _visaState = MutableSharedFlow<Pair<Int, String?>?>(1, 1, BufferOverflow.DROP_OLDEST)
    val visaState get() =  _visaState

    /** The button the user tapped, handed to the fragment's PhysicalCardActionCollector. */
    val actions = MutableSharedFlow<PhysicalCardAction>()

    /**
     * The card checks' progress and outcome (PhysicalCardButtonCoroutine, cardSubscriptionCheck):
     * a LoadingState flag, or a DataState holding the result (CardSubsChecked, CardSubsFailed...).
     */
    val buttonEvents = MutableSharedFlow<ViewState>()

    fun startNearTopUpAction() {
        viewModelScope.launch { actions.emit(NearTopupItem) }
    }

    fun startSubscriptionAction() {
        viewModelScope.launch { actions.emit(SubscriptionItem) }
    }

    fun startVisaAction() {
        viewModelScope.launch { actions.emit(VisaItem) }
    }

    /** The add-balance button: top up this card. */
    fun startAddToMyCardAction() {
        viewModelScope.launch { actions.emit(LoadBalanceItem) }
    }
}
