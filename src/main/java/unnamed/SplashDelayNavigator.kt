package unnamed

import com.evsaro.baseapp.ui.common.splash.SplashViewModel
import kotlinx.coroutines.delay

class SplashDelayNavigator(
    private val startTime: Long,
    private val result: Result3,
    private val viewModel: SplashViewModel
) {
    suspend fun navigate() {
        // The splash stays at least 3 s from the start of the application info sync.
        val elapsedTimeMillis = System.currentTimeMillis() - startTime
        if (elapsedTimeMillis < 3000) delay(3000 - elapsedTimeMillis)
        // Only a Success result is handed here (fetchApplicationInfo), so the start-up completes.
        if (result is Success<*>) viewModel.messageChannel.runSuspendingWithValue(
            SplashComplete
        ) else viewModel.messageChannel.runSuspendingWithValue(ApplicationInfoNotFetch(""))
    }
}
