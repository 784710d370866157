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
        Logger.logInfo(viewModel, "SplashViewModel", "Firebase remote config sett")
        // Both loads start concurrently; virtual cards are fetched on the IO dispatcher.
        viewModel.viewModelScope.launch {
            viewModel.fetchUserDefinition()
        }
        viewModel.viewModelScope.launch(viewModel.dispatcherProvider.io()) {
            viewModel.fetchVirtualCardsAt(firstExtra, secondExtra)
        }
    } else {
        viewModel.viewModelScope.launch {
            viewModel.loadSplashScreen()
        }
    }
}
