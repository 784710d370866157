package com.evsaro.baseapp.ui.common.password

import kotlinx.coroutines.flow.MutableSharedFlow
import unnamed.AuthRepository
import unnamed.AuthRepositoryImpl
import unnamed.FormViewModel
import unnamed.LogContext

class ChangePasswordViewModel(
    repository: AuthRepositoryImpl,
    private val dispatchers: LogContext
) : FormViewModel() {

    /**
     * Stored under the AuthRepository type, so only that interface is used.
     */
    private val repository: AuthRepository = repository

    /**
     * No replay: events sent before the activity starts collecting are lost.
     */
    val events = MutableSharedFlow<ChangePasswordEvent>()
}
