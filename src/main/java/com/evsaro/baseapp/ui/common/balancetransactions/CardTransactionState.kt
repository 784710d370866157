package com.evsaro.baseapp.ui.common.balancetransactions

import com.evsaro.baseapp.data.models.cards.query.CardInfoResult

/** A card query's progress and outcome on the balance transaction screen. */
sealed class CardTransactionState {
    object Loading : CardTransactionState()
    data class CardInfoSuccess(val cardInfo: CardInfoResult) : CardTransactionState()
    data class CardInfoFailure(val failure: com.evsaro.baseapp.ui.common.balancetransactions.CardInfoFailure) : CardTransactionState()
}

/** A failed card query: the error's code and message and the queried card id ([data]). */
data class CardInfoFailure(val errorCode: Int, val message: String, val data: String)
