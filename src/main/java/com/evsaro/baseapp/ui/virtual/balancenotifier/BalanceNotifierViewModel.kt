/*
 * Holds the card id, action type and messaging token of one balance notifier screen and turns them
 * into repository calls on the IO context. setBalanceNotifier sends the chosen value and hands
 * success back through a callback, while getBalanceNotifier reports whether a notifier exists. A
 * failure of either call becomes a ShowAlert event.
 */
package com.evsaro.baseapp.ui.virtual.balancenotifier

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import unnamed.AuthRepository
import unnamed.BaseViewModel
import unnamed.ChangePhoneRepository
import unnamed.LogContext
import unnamed.SetBalanceNotifierRequestModel

/**
 * Calls apiService on dispatcherProvider.ioCoroutineContext and reports results to the activity only through
 * `events`.
 */
class BalanceNotifierViewModel(
    val apiService: ChangePhoneRepository,
    val savedStateHandle: AuthRepository,
    val dispatcherProvider: LogContext
) : BaseViewModel() {
    var userCardId = ""
    /**
     * 0 is sent as a null actionType; any other value, such as 2, is sent unchanged.
     */
    var actionType = 0
    var tokenId = ""

    /**
     * With no replay or buffer, emit suspends until each active collector takes the event, and an
     * event emitted with no collector is dropped.
     */
    val events = MutableSharedFlow<Event>()

    fun setBalanceNotifier(value: Int, cardNumber: String, callback: () -> Unit) {
        viewModelScope.launch(dispatcherProvider.ioCoroutineContext) {
            // The callback runs inside this coroutine, in ioCoroutineContext, and only after a
            // successful response.
            apiService.setBalanceNotifier(
                SetBalanceNotifierRequestModel(
                    value = value.toString(),
                    userCardId = cardNumber,
                    actionType = if (actionType == 0) null else actionType,
                    tokenId = tokenId
                )
            ).fold(
                onSuccess = {
                    callback.invoke()
                },
                onFailure = {
                    events.emit(Event.ShowAlert(it.message.orEmpty()))
                }
            )
        }
    }

    fun getBalanceNotifier() {
        // Both values are read before launching, so the request uses the id and token as they were
        // at the call.
        val cardId = userCardId
        val token = tokenId
        viewModelScope.launch(dispatcherProvider.ioCoroutineContext) {
            // A non-null result means a notifier is set for this card and token.
            apiService.getBalanceNotifier(cardId, token).fold(
                onSuccess = {
                    events.emit(Event.UpdateBalanceNotifier(it != null))
                },
                onFailure = {
                    events.emit(Event.ShowAlert(it.message.orEmpty()))
                }
            )
        }
    }

    sealed interface Event {
        data class UpdateBalanceNotifier(val isUpdate: Boolean) : Event

        data class ShowAlert(val message: String) : Event
    }

    /** The last text typed as the notifier amount (CallbackAdapter 14). */
    var lastInput = ""

    /** The amount text in effect; NotifierUpdateJob moves it on to a newer input. */
    var currentValue = ""
}
