package com.evsaro.baseapp.ui.common.otp

import kotlinx.coroutines.flow.MutableSharedFlow
import unnamed.BaseViewModel
import unnamed.LogContext
import unnamed.OtpRepository

class OtpValidationViewModel(val repository: OtpRepository, val dispatchers: LogContext) : BaseViewModel() {

    /**
     * Without replay, strings emitted while nothing collects are lost.
     */
    val events = MutableSharedFlow<String>()

}
