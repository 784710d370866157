/*
 * Holds the observable containers for the virtual-card detail screen: a LiveData for card state, a
 * shared flow for debit outcomes, and a state flow for loading of the latest transactions. Nothing
 * is emitted into them in this body.
 */
package com.evsaro.baseapp.ui.cards.virtualcard

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.BaseViewModel
import unnamed.ProfileRepository
import unnamed.CardImageResolver
import unnamed.ApplicationPreferencesActions
import unnamed.SimpleState
import unnamed.VirtualCardDetailedState

class VirtualCardDetailViewModel(
    virtualCardRepository: ProfileRepository,
    imageResolver: CardImageResolver,
    applicationPreferencesActions: ApplicationPreferencesActions,
) : BaseViewModel() {

    // region LiveData objects

    // VirtualCardDetailedState
    val cardState = MutableLiveData<VirtualCardDetailedState>()

    /**
     * With no replay or buffer, an emit suspends until collectors take the value, and a value
     * emitted with no collector is lost.
     */
    private val debitSuccessMutableSharedFlow = MutableSharedFlow<Boolean>()

    /**
     * Same instance as the private flow, so it keeps the MutableSharedFlow type.
     */
    val debitSuccessSharedFlow = debitSuccessMutableSharedFlow

    /**
     * Starts at null, and each new collector gets the latest value right away.
     */
    private val loadLatestTransactionsSharedFlow = MutableStateFlow<SimpleState?>(null)

    val loadLatestTransactionsStateFlow = loadLatestTransactionsSharedFlow
}
