package com.evsaro.baseapp.ui.common.endless

import unnamed.RecurringAction

/** The endless-card screen's state: nothing yet, loading, the card's instruction data, or an error. */
sealed class EndlessCardUiState {
    object Idle : EndlessCardUiState()
    object Loading : EndlessCardUiState()
    data class Success(
        val mifareId: String,
        val cardName: String,
        val cardIdUI: String,
        val walletIdUI: String,
        val assistantIdUI: String,
        val validToUI: String,
        val balanceUI: String,
        val isBlockedUI: Boolean,
        val statusUI: String,
        val validationAssistantIdUI: String,
        val serviceNumberUI: String,
    ) : EndlessCardUiState()
    data class Error(val message: String) : EndlessCardUiState()
}

/** One-off events of the endless-card screen. */
sealed class EndlessCardEvent {
    /** Asks the user to confirm [wp] in the recurring-instruction dialog. */
    data class ShowErrorDialog(val wp: RecurringAction) : EndlessCardEvent()
}
