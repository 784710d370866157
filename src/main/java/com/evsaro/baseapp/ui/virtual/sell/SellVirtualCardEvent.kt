package com.evsaro.baseapp.ui.virtual.sell

/** What the sell-virtual-card screen is told to do next. */
sealed class SellVirtualCardEvent {
    data class OpenPaymentInfo(val orderAmount: Int, val virtualCardId: Int) : SellVirtualCardEvent()
}
