package com.evsaro.baseapp.ui.common.balancetransactions

import com.evsaro.baseapp.data.models.cards.query.CardInfoResult

/** The steps of a card query that the balance transaction screen follows. */
sealed class BalanceTransactionQueryResponse {
    object Loading : BalanceTransactionQueryResponse()
    object Uninitialized : BalanceTransactionQueryResponse()
    object GoToLogin : BalanceTransactionQueryResponse()
    object GoToAddPhysicalCard : BalanceTransactionQueryResponse()
    data class GetCardInfoDone(val cardInfoResult: CardInfoResult) : BalanceTransactionQueryResponse()
}
