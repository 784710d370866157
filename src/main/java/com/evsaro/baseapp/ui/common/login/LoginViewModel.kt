/*
 * Holds the user being logged in and saves it through userPreferencesActions. The result goes out
 * as an event that the login screen turns into closing itself. messageEvents and loginEvents are
 * shared flows that carry messages and login progress to the screen.
 */
package com.evsaro.baseapp.ui.common.login

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.evsaro.logger.Logger
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.ChangePhoneUseCase
import unnamed.LogContext
import unnamed.LoggedUser
import unnamed.UserPreferencesActions
import unnamed.ViewState

class LoginViewModel(
    val dataSource: ChangePhoneUseCase,
    val userPreferencesActions: UserPreferencesActions,
    val dispatchers: LogContext,
    application: Application,
) : BaseViewModel(application) {

    var user: LoggedUser? = null

    /**
     * Created with no replay or buffer, so an emission made while nobody collects is dropped, and
     * otherwise emit waits until the collectors take it.
     */
    private val userSavedEvents = MutableSharedFlow<Boolean>()
    val messageEvents = MutableSharedFlow<String>()
    /** The login request's loading flag and outcome (LoadingState / DataState). */
    val loginEvents = MutableSharedFlow<ViewState>()
    /**
     * Exposes the same mutable flow under a second name, which the activity collects.
     */
    val userSavedFlow = userSavedEvents

    /**
     * A null user does nothing. The save itself runs on the caller's thread, and only the emission
     * is launched on the main context.
     */
    fun saveUser(loggedUser: LoggedUser?) {
        loggedUser?.let { savedUser ->
            Logger.logInfo(
                this,
                "LoginViewModel", "user saved shared"
            )
            val isSaved = userPreferencesActions.saveUser(savedUser)
            viewModelScope.launch(dispatchers.mainCoroutineContext) {
                userSavedEvents.emit(isSaved)
            }
        }
    }

}
