package com.evsaro.baseapp.ui.common.changephone

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.ApiRepository
import unnamed.BaseViewModel
import unnamed.ChangePhoneLambda
import unnamed.DispatcherProvider
import unnamed.OtpChannel
import unnamed.AuthRepository
import unnamed.ChangePhoneUseCase
import unnamed.ScreenState
import unnamed.sendOtp
import unnamed.ViewState

class ChangePhoneViewModel(
    val repository: ApiRepository,
    preferences: AuthRepository,
    val dispatchers: DispatcherProvider
) : BaseViewModel() {

    val preferences: ChangePhoneUseCase = preferences
    val emailVerification = MutableStateFlow(OtpChannel.PASSWORD_VERIFICATION)
    /**
     * replay = 1 re-delivers the latest event to every new collector, for example after the screen
     * is recreated.
     */
    val eventFlow = MutableSharedFlow<ViewState>(replay = 1)
    /**
     * Starts empty until a number is entered.
     */
    var mobilePhone = ""

    /**
     * The step the screen is at, as the confirmed password moves it on: its continue button
     * submits through it.
     */
    val stateManager: StateFlow<ScreenState> = emailVerification
        .map { if (it == OtpChannel.PASSWORD_VERIFICATION) ScreenState.EnterPassword else ScreenState.EnterOtp }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ScreenState.EnterPassword)

    /** The change's transaction GUID, which the OTP sheet confirms. */
    var otpReference = ""

    /** Checks the password; a confirmed one moves the screen to the phone step (ChangePhoneLambda). */
    fun verifyPassword(password: String) {
        viewModelScope.launch { ChangePhoneLambda(this@ChangePhoneViewModel, password)(this) }
    }

    /** Sends the new number; with a transaction GUID back the OTP sheet opens (sendOtp). */
    fun changePhone(phone: String) {
        viewModelScope.launch { sendOtp(this@ChangePhoneViewModel, phone) }
    }
}
