/*
 * Runs the splash start-up work and reports its failures to the screen through messageChannel.
 * fetchVirtualCardsAt starts splashJob, and fetchApplicationInfo then acts on that same job. After
 * a successful application info sync, a SplashErrorHandler is attached to run when the job ends;
 * after a failed sync, ApplicationInfoNotFetch is emitted and the job is cancelled.
 * fetchUserDefinition works on its own and refreshes the stored user from the server's definition.
 * Because splashJob is lateinit, fetchVirtualCardsAt must run before fetchApplicationInfo.
 */
package com.evsaro.baseapp.ui.common.splash

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.evsaro.logger.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import unnamed.ApplicationInfoNotFetch
import unnamed.ApplicationInfoRequest
import unnamed.AuthRepository
import unnamed.ErrorResult
import unnamed.LogContext
import unnamed.ProfileRepository
import unnamed.SplashErrorHandler
import unnamed.SplashScreenLoader
import unnamed.Success
import unnamed.TopUpRepository
import unnamed.UserPreferencesActions
import unnamed.ViewState
import unnamed.runSuspendingWithValue

class SplashViewModel(
    application: Application,
    val appInfoSource: TopUpRepository,
    val userDefinitionSource: AuthRepository,
    private val userPreferencesActions: UserPreferencesActions,
    val dispatcherProvider: LogContext,
    val virtualCardRepository: ProfileRepository
) :
    AndroidViewModel(application) {
    /**
     * No replay and no buffer. With no subscriber, emit returns at once and the message is
     * dropped. Carries the SplashMessages, each in a DataState.
     */
    val messageChannel = MutableSharedFlow<ViewState>()
    /**
     * Only fetchVirtualCardsAt assigns this. Reading it earlier throws
     * UninitializedPropertyAccessException. A second call replaces the reference, and the earlier
     * job is no longer reachable from here.
     */
    private lateinit var splashJob: Job
    /**
     * The Firebase messaging token, sent as LastMessage; empty until SplashInitCoroutine stores it.
     */
    var lastMessage: String = ""

    suspend fun fetchApplicationInfo(currentScreen: ApplicationInfoRequest) {
        Logger.logInfo(this, "SplashViewModel", "getApplicationInfo")
        // The time is taken before the sync starts, so the handler receives the moment the request
        // began, not the moment it returned.
        val currentTime = System.currentTimeMillis()
        when (val result = appInfoSource.syncApplicationInfo(currentScreen)) {
            is Success<*> -> {
                // The handler runs when the virtual-card job completes, whether it finishes
                // normally, fails or is cancelled. If the job has already completed, the handler
                // runs at once.
                splashJob.invokeOnCompletion(
                    SplashErrorHandler(
                        this@SplashViewModel,
                        currentTime,
                        result
                    )
                )
            }
            is ErrorResult -> {
                // A null error message becomes "", so the screen always receives some text.
                val errorMessage = result.error.message ?: ""
                messageChannel.runSuspendingWithValue(ApplicationInfoNotFetch(errorMessage))
                // On this path no completion handler was registered, so cancelling stops the card
                // collection and nothing runs afterwards.
                splashJob.cancel()
            }
        }
    }

    /**
     * Works only when a user is already stored. Without one, no request is made and nothing is
     * saved.
     */
    suspend fun fetchUserDefinition() {
        userDefinitionSource.getUser()?.let { user ->
            when (val result = userDefinitionSource.getUserDefinition()) {
                is Success -> {
                    // A Success always holds a user definition (AuthRepository checks it).
                    val userDefinitionResult = result.data.getUserDefinition()!!
                    val name: String = userDefinitionResult.name
                    val surName: String? = userDefinitionResult.surName
                    val phone: String? = userDefinitionResult.phone
                    val email: String = userDefinitionResult.email
                    val identity = userDefinitionResult.identityNumber
                    // The local names differ from their sources: deviceAuth holds
                    // isIdentityApproved and logonControl holds isPhoneApproved. Each value is
                    // written back to the field of the same name.
                    val deviceAuth = userDefinitionResult.isIdentityApproved
                    val logonControl = userDefinitionResult.isPhoneApproved
                    // copy keeps every other stored field. The listed fields are overwritten.
                    val userNew = user.copy(
                        userFName = name,
                        userSName = surName,
                        userEmail = email,
                        userMobile = phone,
                        identityNumber = identity,
                        isIdentityApproved = deviceAuth,
                        isPhoneApproved = logonControl
                    )
                    // The refreshed copy replaces the stored user. On the error branch the stored
                    // user stays as it was.
                    userPreferencesActions.saveUser(userNew)
                }
                is ErrorResult -> {
                    // The failure is only logged and the screen receives no message.
                    Logger.logInfo(
                        this@SplashViewModel,
                        "SplashViewModel",
                        "User definition not fetch message : " + result.error.message
                    )
                }
            }
        }
    }

    fun fetchVirtualCardsAt(lat: String, lng: String) {
        // The job runs on the IO context. catch logs an upstream error and ends the flow without
        // rethrowing, so splashJob then completes normally. cancellable checks for cancellation on
        // each emission, so splashJob.cancel stops collection between items.
        splashJob = viewModelScope.launch(dispatcherProvider.ioCoroutineContext) {
            virtualCardRepository.getVirtualCardsAt(lat = lat, lng = lng)
                .catch {
                    Logger.logError(this@SplashViewModel,"fetchVirtualCardsAt : ",it)
                }
                .cancellable()
                .collect {
                // Each received value is only logged.
                Logger.logInfo(this@SplashViewModel,"fetchVirtualCardsAt collect : ", it.toString())
            }
        }
    }

    /** Remote Config could not be fetched: tells the screen (RemoteConfigNotFetch). */
    suspend fun loadSplashScreen() = SplashScreenLoader(this).load()
}
