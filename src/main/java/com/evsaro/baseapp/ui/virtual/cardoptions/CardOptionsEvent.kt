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
    /** The card now has this name (AddUserCard: UPDATED), with the server's message. */
    data class CardRenamed(val name: String, val message: String) : CardOptionsEvent()
    /** The card is off the user's cards (AddUserCard: REMOVED), with the server's message. */
    data class CardRemoved(val message: String) : CardOptionsEvent()
}
