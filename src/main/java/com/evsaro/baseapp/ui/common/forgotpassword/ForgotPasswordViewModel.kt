package com.evsaro.baseapp.ui.common.forgotpassword

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import unnamed.AuthRepository
import unnamed.BaseViewModel
import unnamed.ForgotPasswordCoroutine
import unnamed.ForgotPasswordInput
import unnamed.LogContext
import unnamed.ViewState

class ForgotPasswordViewModel(
    val repository: AuthRepository,
    val dispatcher: LogContext
) : BaseViewModel() {
    var email: String? = null
    /**
     * An emit waits while the collector is behind, so a result is not lost to the loading flag
     * that follows it. With no collector, events are dropped.
     */
    val events = MutableSharedFlow<ViewState>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    /**
     * Each call launches its own request, so repeated taps run concurrently.
     */
    fun sendResetRequest(emailOrPhone: String) {
        val input = ForgotPasswordInput(emailOrPhone)
        viewModelScope.launch(dispatcher.ioCoroutineContext) {
            ForgotPasswordCoroutine(this@ForgotPasswordViewModel, input)
        }
    }
}
