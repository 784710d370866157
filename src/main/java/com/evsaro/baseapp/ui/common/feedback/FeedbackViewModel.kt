package com.evsaro.baseapp.ui.common.feedback

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.ApiRepository
import unnamed.AuthRepository
import unnamed.CardImageResolver
import unnamed.FeedbackMessage
import unnamed.AppImageLoader
import unnamed.ViewModelBase

class FeedbackViewModel(
    val feedbackRepository: ApiRepository,
    private val preferencesRepository: AuthRepository,
    private val dispatcherProvider: CardImageResolver,
    private val mapPreferencesActions: AppImageLoader,
) : ViewModelBase() {
    /**
     * There is no replay, so an event emitted before anyone collects is never delivered.
     */
    val eventChannel = MutableSharedFlow<FeedbackMessage>()
    /**
     * Null until the first result is set.
     */
    private val mutableState = MutableStateFlow<FeedbackMessage?>(null)

    val events = eventChannel.asSharedFlow()
    val state = mutableState


    init {
        viewModelScope.launch {
        }
    }

}
