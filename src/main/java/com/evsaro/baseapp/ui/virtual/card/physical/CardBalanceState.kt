package com.evsaro.baseapp.ui.virtual.card.physical

/** The physical card detail's balance: the amount read, or the error message. */
sealed class CardBalanceState {
    class Content(val data: Double?) : CardBalanceState()
    class Error(val message: String) : CardBalanceState()
}
