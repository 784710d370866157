/*
 * Holds profile screen state in three state flows and starts loading work on creation. The init
 * block reads the stored user once. With a user, it launches two loaders on the I/O context and
 * publishes the user. Without one, it moves the loading state to a user-not-found error. Session
 * termination and logout run as coroutines in viewModelScope, so they are cancelled if the view
 * model is cleared.
 */
package com.evsaro.baseapp.ui.common.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AuthDataSource
import unnamed.AuthRepository
import unnamed.ErrorFeedback
import unnamed.LogContext
import unnamed.LogonModel
import unnamed.ProfileDefaults
import unnamed.LogoutSuspendAction
import unnamed.ProfileLoadCoroutine
import unnamed.ProfileLoader
import unnamed.ProfileRepository
import unnamed.SessionTerminationJob
import unnamed.ErrorResult2
import unnamed.UiState
import unnamed.UserSessionStore

class ProfileViewModel(
    val userRepository: UserSessionStore,
    preferences: AuthRepository,
    val virtualCardRepository: ProfileRepository,
    val dispatchers: LogContext
) : ViewModel() {
    val preferences: AuthDataSource = preferences
    /**
     * Placeholder user with zero ids, empty strings and false flags, kept until init replaces it
     * with the stored user.
     */
    val profileState = MutableStateFlow(LogonModel(0, 0, "", "", "", "", "", "", "", "", "", "", false, false, false, ""))
    val loadingState = MutableStateFlow<UiState>(ErrorFeedback(true))
    val messageState = MutableStateFlow(String())
    init {
        val user = userRepository.getUser()
        // The initial value is replaced at once. Because a StateFlow keeps only its latest value,
        // a collector that subscribes after construction does not see the initial true.
        loadingState.update { ErrorFeedback(false) }
        if (user != null) {
            viewModelScope.launch(dispatchers.ioCoroutineContext) { ProfileLoadCoroutine(this@ProfileViewModel).run() }
            viewModelScope.launch(dispatchers.ioCoroutineContext) { ProfileLoader(this@ProfileViewModel).load() }
            profileState.value = user
        } else {
            loadingState.update { ErrorResult2(ProfileDefaults.USER_NOT_FOUND) }
        }
    }
    fun terminateSession() {
        // The user is cleared synchronously, so it is already gone by the time the termination job
        // is scheduled.
        userRepository.clearUser("status_terminated")
        viewModelScope.launch(dispatchers.defaultCoroutineContext) { SessionTerminationJob(this@ProfileViewModel).run() }
    }

    /** Logs the user out (the confirmed logout of the profile screen): the screen closes with its success result. */
    fun logout() {
        viewModelScope.launch(dispatchers.defaultCoroutineContext) { LogoutSuspendAction(this@ProfileViewModel).run() }
    }
}
