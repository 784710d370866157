/*
 * Runs the card query for a tag id and reports through shared flows. resultChannel carries
 * progress and navigation, transactionState carries success or failure, and the visa repository
 * carries its own check state for guest cards. searchByMifareId stores the id before querying, so
 * the activity's retry, login and add-card steps reuse it. The flows are created without replay,
 * so a value emitted while nothing collects is dropped.
 */
package com.evsaro.baseapp.ui.common.balancetransactions

import androidx.lifecycle.viewModelScope

import com.evsaro.baseapp.data.models.cards.query.CardInfoResult

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import unnamed.BaseViewModel
import unnamed.CardImageResolver
import unnamed.CardInfoRepository
import unnamed.CardInfoRepositoryImpl
import unnamed.CardTransactionController
import unnamed.ChangePhoneUseCase
import unnamed.ChangePhoneUseCaseImpl
import unnamed.VisaCheckRepository
import unnamed.cardNotFound
import unnamed.data
import unnamed.error
import unnamed.getErrorCode
import unnamed.getJunebugErrorMessage
import unnamed.isError
import unnamed.isJunebug
import unnamed.isSuccess
import unnamed.occursPotentiallyGuestUserAccess
import unnamed.open__sign_in_redirect
import unnamed.io
import unnamed.main

class BalanceTransactionViewModel(
    scope: CardInfoRepositoryImpl,
    val nfcRepository: CardTransactionController,
    val visaRepository: VisaCheckRepository,
    gateway: ChangePhoneUseCaseImpl,
    val dispatchers: CardImageResolver,
) : BaseViewModel() {
    /**
     * Null until the activity stores a GetCardInfoDone result; the visa confirmation reads it.
     */
    var cardInfoResult: CardInfoResult? = null

    /**
     * The implementation arguments are exposed under their interface types; the query goes through
     * scope.
     */
    val scope: CardInfoRepository = scope
    val gateway: ChangePhoneUseCase = gateway

    val eventChannel = MutableSharedFlow<BalanceTransactionEvent>()
    val eventFlow = eventChannel.asSharedFlow()
    val resultChannel = MutableSharedFlow<BalanceTransactionQueryResponse>()
    /** The card query's progress and outcome (loading, the card's info, or the failure). */
    val transactionState = MutableSharedFlow<CardTransactionState>()

    /**
     * Empty until the first search; it is overwritten by each later search.
     */
    var mifareId: String = ""

    init {
        // Emits GoToLogin once on the main dispatcher when the view model is created; the activity
        // answers it with startLogin.
        viewModelScope.launch(dispatchers.main()) {
            resultChannel.emit(BalanceTransactionQueryResponse.GoToLogin)
        }
    }

    fun searchByMifareId(mifareId: String) {
        this@BalanceTransactionViewModel.mifareId = mifareId

        // The query and every emission run on the io dispatcher.
        viewModelScope.launch(dispatchers.io()) {
            resultChannel.emit(BalanceTransactionQueryResponse.Loading)

            val getCardInfo = scope.getCardInfo(mifareId)
            if (getCardInfo.isSuccess) {
                // A success without data is the server's "no match" (an unknown card).
                val cardInfo = getCardInfo.data as CardInfoResult?

                // Cards the query does not know go to the add-physical-card flow.
                if (cardInfo != null) {
                    // For a found card, the order is Loading on transactionState, then the result
                    // the activity stores, then the success that shows the card, then
                    // Uninitialized, which hides progress.
                    transactionState.emit(CardTransactionState.Loading)

                    (getCardInfo.data as CardInfoResult?)?.let { cardInfo ->
                        resultChannel.emit(BalanceTransactionQueryResponse.GetCardInfoDone(cardInfoResult = cardInfo))
                    }

                    (getCardInfo.data as CardInfoResult?)?.let {
                        transactionState.emit(CardTransactionState.CardInfoSuccess(cardInfo = it))
                    }
                    resultChannel.emit(BalanceTransactionQueryResponse.Uninitialized)
                } else {
                    // A successful reply without data sends the activity to the add-physical-card
                    // screen with the stored id.
                    resultChannel.emit(BalanceTransactionQueryResponse.GoToAddPhysicalCard)
                }
            } else if (getCardInfo.isError && getCardInfo.error?.cardNotFound() == true) {
                // A card-not-found error becomes failure code 404, which the activity shows as the
                // not-found message; the tag id travels as the failure's data.
                transactionState.emit(CardTransactionState.CardInfoFailure(CardInfoFailure(404, getCardInfo.error?.message.orEmpty(), mifareId)))
            } else if (getCardInfo.isError && getCardInfo.error?.open__sign_in_redirect() == true) {
                resultChannel.emit(BalanceTransactionQueryResponse.GoToLogin)
            } else if (getCardInfo.isError && getCardInfo.error?.occursPotentiallyGuestUserAccess() == true) {
                // The guest visa check runs with the id alone.
                visaRepository.checkVisa(mifareId)
            } else if (getCardInfo.isError && getCardInfo.error?.isJunebug() == true) {
                val error = getCardInfo.error?.getJunebugErrorMessage()
                error?.let {
                    // For this error kind, the visa check runs only when a message could be
                    // extracted from the error.
                    visaRepository.checkVisa(mifareId)
                }
            } else {
                // Any other error is reported on the repository's transaction state. The message
                // is reported as empty when missing.
                val errorCode = getCardInfo.getErrorCode()
                transactionState.emit(
                    CardTransactionState.CardInfoFailure(
                        CardInfoFailure(
                            errorCode = errorCode,
                            message = getCardInfo.error?.message.orEmpty(),
                            data = mifareId,
                        ),
                    ),
                )
            }
        }
    }

    /** Query history rows handed over from a card query history list (ClickActionListener2 action 1). */
    val events = ArrayList<unnamed.QueryHistory>()
}
