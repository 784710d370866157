/*
 * Holds the stored cards screen's event stream and, as soon as the view model is built, starts
 * PaymentCardsLoader in viewModelScope, handing it this view model.
 */
package com.evsaro.baseapp.ui.common.paymentcards

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.PhoneNumberUseCase
import unnamed.UpdatePrimaryPhoneNumberUseCase
import unnamed.BaseViewModel
import unnamed.PaymentCardsLoader

class StoredPaymentCardsViewModel(
    updatePrimaryPhoneNumberUseCase: UpdatePrimaryPhoneNumberUseCase) : BaseViewModel() {

    val phoneNumberUseCase: PhoneNumberUseCase = updatePrimaryPhoneNumberUseCase

    /**
     * No replay or buffer: an emit with no collector is dropped, and with collectors it suspends
     * until each has taken the value.
     */
    val mutableEvents = MutableSharedFlow<Any>()
    val events = mutableEvents.asSharedFlow()

    /** The same events, under the name the card list's collector (collectCards) reads. */
    val cardsFlow: Flow<Any> get() = events

    init {
        // Passing it as launch's block means PaymentCardsLoader is itself a suspending
        // CoroutineScope block; clearing the view model cancels it.
        viewModelScope.launch(block = PaymentCardsLoader(this))
    }
}
