package com.evsaro.baseapp.ui.common.changephone

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.ApiRepository
import unnamed.BaseViewModel
import unnamed.ChangePhoneEvent
import unnamed.DispatcherProvider
import unnamed.OtpChannel
import unnamed.AuthRepository
import unnamed.ChangePhoneUseCase
import unnamed.DataState
import unnamed.ErrorResult
import unnamed.LoadingState
import unnamed.ScreenState
import unnamed.ApiResult
import unnamed.ChangePhoneResult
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

    /** The step the screen is at; its continue button submits through it. */
    val stateManager = MutableStateFlow<ScreenState>(ScreenState.EnterPassword)

    /** The change's transaction GUID, which the OTP sheet confirms. */
    var otpReference = ""

    /** A confirmed password moves the screen to the phone step; a refused one is told to the screen. */
    fun verifyPassword(password: String) {
        viewModelScope.launch {
            eventFlow.emit(LoadingState(true))
            val result = repository.verifyPassword(password)
            eventFlow.emit(LoadingState(false))
            if (result is ApiResult.Success<*>) {
                stateManager.value = ScreenState.EnterOtp
                emailVerification.value = OtpChannel.PHONE_CHANGE
            } else {
                eventFlow.emit(DataState(ChangePhoneEvent.PhoneChangeUnverified))
            }
        }
    }

    /** Sends the new number; with a transaction GUID back the OTP sheet opens, else the message is shown. */
    fun changePhone(phone: String) {
        viewModelScope.launch {
            eventFlow.emit(LoadingState(true))
            val result = preferences.changePhone(phone)
            eventFlow.emit(LoadingState(false))
            val data = (result as? ApiResult.Success<*>)?.data as? ChangePhoneResult
            val tranGuid = data?.tranGuid
            if (!tranGuid.isNullOrEmpty()) {
                mobilePhone = phone
                otpReference = tranGuid
                emailVerification.value = OtpChannel.SMS_OTP
            } else {
                val message = data?.message ?: (result as? ErrorResult)?.message
                eventFlow.emit(DataState(ChangePhoneEvent.ChangePhoneMessage(message.orEmpty())))
            }
        }
    }
}
