package com.evsaro.baseapp.ui.common.cardbuttons

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import unnamed.ApiRepository2
import unnamed.BaseViewModel
import unnamed.CoroutineDispatcherModule
import unnamed.VisaCheckRepository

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
}
