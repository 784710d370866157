package com.evsaro.baseapp.ui.common.changephone

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.ApiRepository
import unnamed.BaseViewModel
import unnamed.ChangePhoneEvent
import unnamed.DispatcherProvider
import unnamed.OtpChannel
import unnamed.AuthRepository
import unnamed.ChangePhoneUseCase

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
    val eventFlow = MutableSharedFlow<ChangePhoneEvent>(replay = 1)
    /**
     * Starts empty until a number is entered.
     */
    var mobilePhone = ""
}
