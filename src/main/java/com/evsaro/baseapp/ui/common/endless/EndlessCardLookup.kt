package com.evsaro.baseapp.ui.common.endless

import unnamed.ApiRepository2

/**
 * One of the user's cards as the endless-card screen reads it: the card itself, its wallet and its
 * assistant (validation) part. Built from the user's card list; the parts the list does not carry
 * stay empty.
 */
class FoundCard(val card: Card, val wallet: Wallet, val assistant: Assistant) {
    class Card(val mifareId: String, val cardName: String, val cardId: String)
    class Wallet(val walletId: String, val validTo: String, val balance: String, val isBlocked: Boolean, val status: String)
    class Assistant(val assistantId: String, val validationAssistantId: String, val serviceNumber: String)
}

/**
 * Finds the card with [mifareId] among the user's cards (User card list); null when the user has
 * no such card or the list could not be loaded.
 */
suspend fun ApiRepository2.findCardById(mifareId: String): FoundCard? =
    getCards().firstOrNull { it.mifareId == mifareId }?.let {
        FoundCard(
            FoundCard.Card(mifareId, it.alias ?: it.name.orEmpty(), mifareId),
            FoundCard.Wallet("", it.expireDate.orEmpty(), it.currentAmount?.toString().orEmpty(), false, ""),
            FoundCard.Assistant("", "", ""),
        )
    }
