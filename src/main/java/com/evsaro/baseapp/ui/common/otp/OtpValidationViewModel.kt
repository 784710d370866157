package com.evsaro.baseapp.ui.common.otp

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.LogContext
import unnamed.OtpRepository
import unnamed.ViewState
import unnamed.io
import unnamed.verify

class OtpValidationViewModel(val repository: OtpRepository, val dispatchers: LogContext) : BaseViewModel() {

    /**
     * Without replay, events emitted while nothing collects are lost.
     */
    val events = MutableSharedFlow<ViewState>()

    /** Checks the code the user typed for the transaction [tranGuid] (CheckApprovedPhone). */
    fun validateOtp(tranGuid: String, otpCode: Int, deviceId: String) {
        viewModelScope.launch(dispatchers.io()) { verify(otpCode, tranGuid, deviceId) }
    }
}
