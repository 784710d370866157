/*
 * Application entry point for Hilt injection, WorkManager setup and app start-up. WorkManager is
 * configured to build workers through the injected HiltWorkerFactory. onCreate keeps a fixed
 * order. Firebase is initialized first, then the base class runs, then non-production builds
 * register activity lifecycle callbacks. After that the user logger is created, the periodic sync
 * worker is enqueued and connected watch nodes are queried. Logger messages are recorded only
 * after initUserLogger has run.
 */
package com.evsaro.estramulasim

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.evsaro.baseapp.worker.SyncAndTokenWorker
import com.evsaro.logger.Logger
import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import unnamed.Android10Plus
import unnamed.HiltBaseApplication
import unnamed.WatchDataProvider
import unnamed.getUserAgent

@HiltAndroidApp
class HiltApplication : HiltBaseApplication(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var watchDataProvider: WatchDataProvider

    /**
     * WorkManager reads this configuration when it initializes on demand, so workers are created
     * by the injected factory.
     */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        // Before super.onCreate: BaseApplication.onCreate asks Firebase Messaging for a token. On a
        // device FirebaseInitProvider has initialized Firebase by then; under Robolectric the
        // manifest's providers are installed only after Application.onCreate.
        FirebaseApp.initializeApp(this)
        super.onCreate()
        registerActivityCallback()
        Logger.initUserLogger(this, appConfig().cityNo(), getUserAgent(this))
        startSyncAndTokenWorker()
        initWear()
    }

    private fun registerActivityCallback() {
        Logger.logInfo(
            this,
            "BaseApp",
            "registerActivityCallback called from selected module flavor : ${BuildConfig.FLAVOR}"
        )
        // True only for the "development" flavor; any other flavor leaves it false.
        isDevelopment = BuildConfig.FLAVOR == "development"
        // Every flavor except "production" registers the callbacks returned by invoking the
        // Android10Plus instance; production registers none.
        if (BuildConfig.FLAVOR != "production") {
            registerActivityLifecycleCallbacks(Android10Plus(BuildConfig.FLAVOR, this)())
        }
    }

    private fun startSyncAndTokenWorker() {
        Logger.logInfo(
            this,
            "BaseApp",
            "startSyncAndTokenWorker called from current selected module"
        )
        // TimeUnit.MILLISECONDS.toMillis(900000L) returns 900000 unchanged, which is 15 minutes,
        // WorkManager's minimum periodic interval.
        val worker = PeriodicWorkRequestBuilder<SyncAndTokenWorker>(
            TimeUnit.MILLISECONDS.toMillis(900000L),
            TimeUnit.MILLISECONDS
        ).build()
        // Named after the worker class, with KEEP, so an already scheduled request survives each
        // onCreate instead of being replaced.
        WorkManager.getInstance(applicationContext).enqueueUniquePeriodicWork(
            SyncAndTokenWorker::class.java.name,
            ExistingPeriodicWorkPolicy.KEEP,
            worker
        )
        Logger.logInfo(
            this,
            "BaseApp",
            "Worker repeatInterval : 900000 millis"
        )
    }

    private fun initWear() {
        watchDataProvider.getConnectedNodes()
    }
}
