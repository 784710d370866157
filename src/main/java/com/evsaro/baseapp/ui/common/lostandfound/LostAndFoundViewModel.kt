/*
 * Loads the route codes once, when it is created, into a state flow that the lost-and-found screen
 * collects. The results of sending the form travel on events and are read through the read-only
 * eventFlow. routeCode holds one RouteCodeResult for the screen's code to set and read.
 */
package com.evsaro.baseapp.ui.common.lostandfound

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.ChangePhoneRepository
import unnamed.ChangePhoneUseCase
import unnamed.LogContext
import unnamed.LostAndFoundState

class LostAndFoundViewModel(
    val savedStateHandle: ChangePhoneRepository,
    val repository: ChangePhoneUseCase,
    val dispatchers: LogContext,
) : ViewModel() {

    var routeCode: RouteCodeResult? = null

    val events = MutableSharedFlow<LostAndFoundState>()
    /**
     * Null until getRouteCodes returns, which tells "not loaded yet" apart from an empty list.
     */
    private val state = MutableStateFlow<List<RouteCodeResult>?>(null)

    /**
     * Exposed Flows
     */
    val eventFlow = events.asSharedFlow()
    val stateFlow = state

    init {
        viewModelScope.launch {
            // Runs on viewModelScope, which uses the main dispatcher, and is cancelled if the view
            // model is cleared before the call returns.
            state.value = savedStateHandle.getRouteCodes()
        }
    }

}
