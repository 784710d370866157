/*
 * Holds the state behind the card options screen and runs its network calls on the IO dispatcher
 * through the CardDataSource view of the repository. The activity fills mifareId, cardName,
 * selectedCard and token. Each request then reads those fields and reports back on emitterEvents,
 * which the activity turns into view changes.
 */
package com.evsaro.baseapp.ui.common.cardoptions

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.data.models.cards.UserCardModel
import unnamed.AddCardResultType
import unnamed.ApiRepository2
import unnamed.CardUpdated
import unnamed.Success
import unnamed.SubmitError
import unnamed.errorMessage
import unnamed.CardUtils
import unnamed.AuthDataSource
import unnamed.AuthRepository
import unnamed.BaseViewModel
import unnamed.CardDataSource
import unnamed.CheckBalanceNotifier
import unnamed.CheckBalanceNotifierSuccess
import unnamed.DialogRequest
import unnamed.SetBalanceNotifierRequestModel
import unnamed.ConfirmationAction
import unnamed.CoroutineDispatcherModule
import unnamed.EmitterState
import unnamed.FeedbackMessage
import unnamed.SubmitState

class CardOptionsViewModel(
     dataSource: ApiRepository2,
     repository: AuthRepository,
    val dispatchers: CoroutineDispatcherModule,
    applicationMenusDao: CardUtils
) : BaseViewModel() {

    /**
     * The ApiRepository2 argument is used here as a CardDataSource, so it must implement that
     * type.
     */
    val dataSource: CardDataSource = dataSource
    val repository: AuthDataSource = repository

    var cardName : String = ""
    var mifareId : String = ""
    val selectedCard = MutableStateFlow<UserCardModel?>(null)
    /**
     * No replay or buffer: emit waits until every collector has taken the event, and an event
     * emitted with no collector is lost.
     */
    val emitterEvents = MutableSharedFlow<EmitterState>()
    /** Progress and results for the screen's StateCollector (branch 5): no replay or buffer. */
    val notifications = MutableSharedFlow<FeedbackMessage>()
    var token : String = ""
    /**
     * Written by checkBalanceNotifier and read by the activity when it confirms a removal.
     */
    var retryCount : Int = 0

    init {
        // the endless card option is only offered when its menu entry is present
        applicationMenusDao.getMenuItem("tBitmeyenKart")?.let {
            if(it.tranCd == "tBitmeyenKart") {
                viewModelScope.launch(dispatchers.getDefaultCoroutineContext()) {
                    emitterEvents.emit(SubmitState.ENABLED)
                }
            }
        }
    }

    /**
     * Sends the option request for the current mifareId with the given phase, type and action.
     * Nothing is emitted from here.
     */
    fun startRequest(phase : Int, type : String?, action: ConfirmationAction?){
        viewModelScope.launch(dispatchers.getIoCoroutineContext()){
            dataSource.sendCardOptionRequest(mifareId, phase, type, action)
        }
    }

    fun checkBalanceNotifier() {
        // Copies taken at call time, so the coroutine uses the values as they were even if the
        // activity changes the fields meanwhile.
        val mifareId = mifareId
        val token = token
        viewModelScope.launch(dispatchers.getIoCoroutineContext()) {
            // getOrNull treats any failure as "no notifier": retryCount drops to 0 and
            // CheckBalanceNotifier(null) puts the screen into add mode.
            val notifier = dataSource.getBalanceNotifier(mifareId, token).getOrNull()
            retryCount = notifier?.retryCount ?: 0
            emitterEvents.emit(CheckBalanceNotifier(notifier?.let { CheckBalanceNotifierSuccess.Notifier(0, mifareId) }))
        }
    }

    /**
     * Renames [card] to [name] on the IO dispatcher (AddUserCard, whose UPDATED status is a done
     * rename): the screen shows the new name (CardUpdated) or why it was not renamed (SubmitError).
     */
    fun renameCard(card: UserCardModel, name: String) {
        viewModelScope.launch(dispatchers.getIoCoroutineContext()) {
            val result = dataSource.addNewCard(card.mifareId, name, false)
            emitterEvents.emit(
                if ((result as? Success<*>)?.data == AddCardResultType.UPDATED) CardUpdated(name)
                else SubmitError(result.errorMessage.ifEmpty { (result as? Success<*>)?.message.orEmpty() })
            )
        }
    }

    /** Removes the card's notifier [notifierId] (the refNo its check gave). */
    fun removeBalanceNotifier(notifierId: Int) {
        viewModelScope.launch(dispatchers.getIoCoroutineContext()) {
            dataSource.setBalanceNotifier(
                SetBalanceNotifierRequestModel("0", mifareId, ConfirmationAction.DELETE.value, token, notifierId)
            ).fold(
                onSuccess = { emitterEvents.emit(SubmitState.UPDATED) },
                onFailure = { emitterEvents.emit(DialogRequest(it.message.orEmpty())) }
            )
        }
    }
}
