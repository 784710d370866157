package com.evsaro.baseapp.ui.common.password

import kotlinx.coroutines.flow.MutableSharedFlow
import unnamed.AuthRepository
import unnamed.AuthRepositoryContract
import unnamed.BaseViewModel
import unnamed.LogContext

class ChangePasswordViewModel(
    repository: AuthRepository,
    private val dispatchers: LogContext
) : BaseViewModel() {

    /**
     * Stored under the AuthRepositoryContract type, so only that interface is used.
     */
    val repository: AuthRepositoryContract = repository

    /**
     * No replay: events sent before the activity starts collecting are lost.
     */
    val events = MutableSharedFlow<ChangePasswordEvent>()
}
