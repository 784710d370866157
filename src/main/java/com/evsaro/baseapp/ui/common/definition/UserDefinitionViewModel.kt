/*
 * Holds the user-definition screen's state: the auth repository, exposed through its contract
 * type, a log context, an event flow and a nullable user model set at creation.
 */
package com.evsaro.baseapp.ui.common.definition

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.AuthRepository
import unnamed.AuthRepositoryContract
import unnamed.BaseViewModel
import unnamed.LogContext
import unnamed.LogonModel
import unnamed.UserPreferencesActions

class UserDefinitionViewModel(
    savedStateHandle: AuthRepository,
    val ioDispatcher: LogContext,
    userPreferencesActions: UserPreferencesActions
) : BaseViewModel() {

    val savedStateHandle: AuthRepositoryContract = savedStateHandle

    private val _uiState = MutableStateFlow<LogonModel?>(null)
    val events = MutableSharedFlow<Any>()

    /**
     * The stored user, when present, becomes the initial state; otherwise the state stays null.
     */
    init {
        userPreferencesActions.user?.also {
            _uiState.value = it
        }
    }
}
