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
import unnamed.LogonModel
import unnamed.AppImageLoader
import unnamed.ViewModelBase

class FeedbackViewModel(
    val feedbackRepository: ApiRepository,
    private val preferencesRepository: AuthRepository,
    private val dispatcherProvider: CardImageResolver,
    val mapPreferencesActions: AppImageLoader,
) : ViewModelBase() {
    /**
     * There is no replay, so an event emitted before anyone collects is never delivered.
     */
    val eventChannel = MutableSharedFlow<FeedbackMessage>()
    /**
     * The logged-in user; null until loaded, or when nobody is logged in.
     */
    private val mutableState = MutableStateFlow<LogonModel?>(null)

    val events = eventChannel.asSharedFlow()
    val state = mutableState


    init {
        viewModelScope.launch {
            // The logged-in user, whose name, e-mail and phone fill the form.
            mutableState.value = preferencesRepository.getUser()
        }
    }

    /** The coroutine contexts the form's submit runs on. */
    val dispatchers: CardImageResolver get() = dispatcherProvider
}
