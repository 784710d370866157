/*
 * Holds the photo screen's state in the same shape as phone verification: AuthRepository exposed
 * as ChangePhoneUseCase, a LogContext store and an event flow.
 */
package com.evsaro.baseapp.ui.virtual.photo

import kotlinx.coroutines.flow.MutableSharedFlow
import unnamed.AuthRepository
import unnamed.BaseViewModel
import unnamed.ChangePhoneUseCase
import unnamed.LogContext
import unnamed.ViewState

class CaptureUserPhotoViewModel(
    router: AuthRepository,
    val store: LogContext
) : BaseViewModel() {

    val router: ChangePhoneUseCase = router

    val events = MutableSharedFlow<ViewState>()
}
