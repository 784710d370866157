/*
 * Loads a physical card's balance and balance-notifier flag through the card info repository. Each
 * result is published on its own shared flow with no replay, so only collectors active at the
 * moment of emission see it. loadCard starts the two lookups independently on cardImageResolver's
 * ioCoroutineContext, and the notifier lookup first waits for the Firebase messaging token.
 */
package com.evsaro.baseapp.ui.virtual.card.physical

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.CardImageResolver
import unnamed.CardInfoRepository
import unnamed.CardInfoRepositoryImpl
import unnamed.ApiResult
import unnamed.errorMessage
import unnamed.UniqMifareIdModel

class PhysicalCardDetailViewModel(
    cardInfoRepository: CardInfoRepositoryImpl,
    private val cardImageResolver: CardImageResolver
) : ViewModel() {

    /**
     * The constructor's implementation is kept only through the CardInfoRepository interface.
     */
    private val cardInfoRepository: CardInfoRepository = cardInfoRepository
    private val _cardBalanceState = MutableSharedFlow<CardBalanceState>()
    private val _balanceNotifierState = MutableSharedFlow<Boolean>()
    val balanceNotifierState: SharedFlow<Boolean> = _balanceNotifierState.asSharedFlow()
    val cardBalanceState: SharedFlow<CardBalanceState> = _cardBalanceState.asSharedFlow()

    /**
     * Any result other than ApiResult.Success, of any kind, becomes an Error carrying that
     * result's errorMessage.
     */
    private suspend fun loadCardBalance(mifareId: String) {
        _cardBalanceState.emit(
            when (val result = cardInfoRepository.getCardBalance(UniqMifareIdModel(mifareId))) {
                is ApiResult.Success -> CardBalanceState.Content(result.data)
                else -> CardBalanceState.Error(result.errorMessage)
            }
        )
    }

    fun loadCard(mifareId: String) {
        // Only a success listener is attached. If the token fetch fails, no notifier state is
        // emitted for this call.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            viewModelScope.launch(cardImageResolver.ioCoroutineContext) {
                _balanceNotifierState.emit(cardInfoRepository.isBalanceNotifierEnabled(mifareId, token))
            }
        }
        // The balance load starts at once and does not wait for the token, so the two results can
        // arrive in either order.
        viewModelScope.launch(cardImageResolver.ioCoroutineContext) {
            loadCardBalance(mifareId)
        }
    }

    /** Emits whether the balance notifier is on for the card, given the messaging token. */
    fun checkBalanceNotifier(mifareId: String, token: String) {
        // Does the same as loadCard's notifier step, but with a token the caller already has.
        viewModelScope.launch(cardImageResolver.ioCoroutineContext) {
            _balanceNotifierState.emit(cardInfoRepository.isBalanceNotifierEnabled(mifareId, token))
        }
    }
}
