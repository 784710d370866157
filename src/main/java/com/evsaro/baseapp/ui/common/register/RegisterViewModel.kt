/*
 * Holds the registration loading state, which starts as ErrorFeedback(false).
 */
package com.evsaro.baseapp.ui.common.register

import android.app.Application
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.AuthRepository
import unnamed.ErrorFeedback
import unnamed.FeedbackMessage
import unnamed.LogContext
import unnamed.BaseViewModel

class RegisterViewModel(
    application: Application,
    val userRepository: AuthRepository,
    val dispatchers: LogContext) : BaseViewModel(application) {
    val loadingState = MutableStateFlow<FeedbackMessage>(ErrorFeedback(false))
    /**
     * This is the same object as loadingState, not a read-only view. Its inferred type is
     * MutableStateFlow, so writes through either name reach the same collectors.
     */
    val loadingFlow = loadingState
}
