/*
 * Holds the card repository and image resolver and exposes a shared flow of add-card UI states
 * (loading toggles, messages and results) that the activity collects.
 */
package com.evsaro.baseapp.ui.virtual.addcard

import kotlinx.coroutines.flow.MutableSharedFlow
import unnamed.BaseViewModel
import unnamed.CardImageResolver
import unnamed.CardInfoRepository

class AddPhysicalCardViewModel(
    val repository: CardInfoRepository,
    val preferences: CardImageResolver
) : BaseViewModel() {

    /**
     * Has no replay, so states emitted while nothing is collecting are lost.
     */
    val events = MutableSharedFlow<PhysicalCardState>()

    sealed class PhysicalCardState {
        object Loading : PhysicalCardState()
        object ClearLoading : PhysicalCardState()
        data class ShowMessage(val message: String) : PhysicalCardState()
        data class Result(val message: String, val isError: Boolean) : PhysicalCardState()
    }

}
