package com.evsaro.baseapp.ui.common.feedback.past

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import unnamed.ApiRepository
import unnamed.BaseViewModel
import unnamed.CardImageResolver
import unnamed.TopUpRepository

class PastFeedbackViewModel(
    private val sessionStore: TopUpRepository,
    private val feedbackRepository: ApiRepository,
    dispatcherProvider: CardImageResolver,
) : BaseViewModel() {

    /**
     * There is no replay, so forms emitted before the activity starts collecting are not
     * delivered.
     */
    val pastFormsChannel = MutableSharedFlow<NonNullIgnores<List<PastFeedbackFormsElement>>>()

    init {
        // Started once, on the I/O context, when the view model is created.
        viewModelScope.launch(dispatcherProvider.ioCoroutineContext) {
        }
    }

}
