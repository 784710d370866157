package unnamed

import com.evsaro.baseapp.ui.common.splash.SplashViewModel
import com.evsaro.logger.Logger
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Each await throws if its Firebase task fails, so nothing after a failed step runs.
 */
suspend fun CoroutineScope.SplashInitCoroutine(viewModel: SplashViewModel, firstExtra: String?, secondExtra: String?) {
    viewModel.lastMessage = FirebaseMessaging.getInstance().token.await()
    Logger.logInfo(this, "SplashViewModel", "Firebase token: ${viewModel.lastMessage}")
    // The reset runs before fetching, so the true/false result reflects this fetch rather than
    // values activated earlier.
    FirebaseRemoteConfig.getInstance().reset().await()
    Logger.logInfo(this, "SplashViewModel", "Firebase remote config reset")
    val result = FirebaseRemoteConfig.getInstance().fetchAndActivate().await()
    if (result) {
        Logger.logInfo(this, "SplashViewModel", "Firebase remote config fetched")
        RemoteConfigLoader(viewModel)(this)
        Logger.logInfo(viewModel, "SplashViewModel", "Firebase remote config sett")
        // The virtual cards are fetched on the IO dispatcher (this assigns splashJob, which
        // fetchApplicationInfo reads at the end of the startup sync); the startup sync runs
        // beside it. A missing card number or token is sent empty.
        viewModel.fetchVirtualCardsAt(firstExtra.orEmpty(), secondExtra.orEmpty())
        viewModel.viewModelScope.launch {
            splashStartupLoader(viewModel, "", "")
        }
    } else {
        viewModel.viewModelScope.launch {
            viewModel.loadSplashScreen()
        }
    }
}
