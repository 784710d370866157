package com.evsaro.baseapp.watch

import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.Wearable
import javax.inject.Inject
import com.google.android.gms.wearable.WearableListenerService
import unnamed.CardInfoRepository
import unnamed.AppPreferences2
import unnamed.LogContext
import unnamed.LoggingExceptionHandler3
import unnamed.PassViewModelBase
import unnamed.ProfileRepository
import unnamed.UserPreferencesActions

/**
 * Injected fields are set by the DI framework before use, so reading one earlier throws
 * UninitializedPropertyAccessException.
 */
class WatchDataService : WearableListenerService() {
    companion object {

        const val DEFAULT_STATE = 0
    }

    @Inject
    lateinit var watchDataProvider: PassViewModelBase

    @Inject
    lateinit var syncScheduler: UserPreferencesActions

    @Inject
    lateinit var apiClient: AppPreferences2

    @Inject
    lateinit var sessionStore: CardInfoRepository

    @Inject
    lateinit var tokenProvider: ProfileRepository

    @Inject
    lateinit var settingsStore: LogContext

    /**
     * The client is built on first read of watchData rather than at construction, when the service
     * has no usable context yet.
     */
    private val dataLazy = lazy { Wearable.getDataClient(this@WatchDataService) }
    val watchData: DataClient get() = dataLazy.value
    private val compositeDisposable = LoggingExceptionHandler3()

    override fun onDestroy() {
        super.onDestroy()
    }
}
