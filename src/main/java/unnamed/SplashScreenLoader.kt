package unnamed

import com.evsaro.baseapp.ui.common.splash.SplashViewModel

class SplashScreenLoader(private val model: SplashViewModel) {
    suspend fun load() {
        // Delivers a single RemoteConfigNotFetch through the model's message channel.
        model.messageChannel.runSuspendingWithValue(RemoteConfigNotFetch)
    }
}
