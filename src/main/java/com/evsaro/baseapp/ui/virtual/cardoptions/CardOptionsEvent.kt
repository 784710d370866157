package com.evsaro.baseapp.ui.virtual.cardoptions

import com.evsaro.baseapp.data.models.cards.list.UserCardListModel
import com.evsaro.baseapp.data.models.visa.VisaDetails

/** What the card options screen asks of its ViewModel's flows, and what it gets back. */
sealed class CardOptionsEvent {
    object VisaRequested : CardOptionsEvent()
    object DeleteCardDialog : CardOptionsEvent()
    object ReturnToAccountSection : CardOptionsEvent()
    data class NavigateToSubscriptions(val card: UserCardListModel) : CardOptionsEvent()
    data class NavigateToDetails(val card: UserCardListModel) : CardOptionsEvent()
    data class NavigateToEndless(val card: UserCardListModel) : CardOptionsEvent()
    data class NavigateToPayment(val cardNumber: String, val cardTitle: String) : CardOptionsEvent()
    data class NavigateToReader(val cardNumber: String, val cardTitle: String) : CardOptionsEvent()
    data class ErrorOccurred(val description: String?) : CardOptionsEvent()
    data class SelectVisaDetails(val details: VisaDetails) : CardOptionsEvent()
}
