package unnamed

import com.evsaro.baseapp.ui.common.splash.SplashViewModel
import kotlinx.coroutines.delay

class SplashDelayNavigator(
    private val startTime: Long,
    private val result: ApiResult,
    private val viewModel: SplashViewModel
) {
    suspend fun navigate() {
        val elapsedTimeMillis = startTime - System.currentTimeMillis()
        if (elapsedTimeMillis < 3000) delay(3000 - elapsedTimeMillis)
        // Result must be a Success; any other ApiResult throws ClassCastException here.
        if ((result as Success).value.isSuccessful()) viewModel.messageChannel.runSuspendingWithValue(
            NavigateHome
        ) else viewModel.messageChannel.runSuspendingWithValue(NavigateLogin)
    }
}
