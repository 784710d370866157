package com.evsaro.baseapp.ui.common.password

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import unnamed.ApiResult
import unnamed.AuthRepository
import unnamed.AuthRepositoryContract
import unnamed.BaseViewModel
import unnamed.LogContext
import unnamed.UpdatePasswordRequest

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

    /** The screen's inputs: the current password and the new one, as the activity writes them. */
    var oldPassword: String = ""
    var newPassword: String = ""

    /** The message of the last failed attempt; null when there is none. */
    var errorMessage: String? = null
        private set

    fun cleanError() {
        errorMessage = null
    }

    /**
     * Sends the current and new password. A first result equal to 1 closes the screen with
     * success; anything else shows the server's message.
     */
    fun continueAction() {
        viewModelScope.launch {
            events.emit(ChangePasswordEvent.Loading)
            when (val result = repository.updatePassword(UpdatePasswordRequest(newPassword, oldPassword))) {
                is ApiResult.Error -> fail(result.error.message.orEmpty())
                is ApiResult.Success -> {
                    val response = result.data
                    if (response.result.isNullOrEmpty() || response.result[0].result != 1) fail(response.message)
                    else events.emit(ChangePasswordEvent.SetResult(0, response.message))
                }
                else -> fail("")
            }
        }
    }

    private suspend fun fail(message: String) {
        errorMessage = message
        events.emit(ChangePasswordEvent.Error(message))
    }
}
