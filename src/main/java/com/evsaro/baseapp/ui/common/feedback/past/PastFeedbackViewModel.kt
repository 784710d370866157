/*
 * Holds a shared flow of past feedback forms, and from init, on the IO context, calls
 * loadPastFeedback once that flow has its first collector.
 */
package com.evsaro.baseapp.ui.common.feedback.past

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.ApiRepository
import unnamed.BaseViewModel
import unnamed.CardImageResolver
import unnamed.PastFeedbackForm
import unnamed.loadPastFeedback
import unnamed.AppConfigRepository

class PastFeedbackViewModel(
    val sessionStore: AppConfigRepository,
    val feedbackRepository: ApiRepository,
    dispatcherProvider: CardImageResolver,
) : BaseViewModel() {

    /** There is no replay, so the forms are loaded once the activity collects. */
    val pastFormsChannel = MutableSharedFlow<List<PastFeedbackForm>?>()

    init {
        viewModelScope.launch(dispatcherProvider.ioCoroutineContext) {
            // subscriptionCount starts at 0 and first returns on the first count above 0, so the
            // wait ends only once; if the scope is cleared first, nothing loads.
            pastFormsChannel.subscriptionCount.first { it > 0 }
            loadPastFeedback()
        }
    }

}
