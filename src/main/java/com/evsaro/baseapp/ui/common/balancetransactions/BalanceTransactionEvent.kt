package com.evsaro.baseapp.ui.common.balancetransactions

/** What the balance transaction screen's event flow tells it. */
sealed class BalanceTransactionEvent {
    class GoToCardInfo : BalanceTransactionEvent()
    object GoToVisaProviderSelection : BalanceTransactionEvent()
    object HideProgress : BalanceTransactionEvent()
}
