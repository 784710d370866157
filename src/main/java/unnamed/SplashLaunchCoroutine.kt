package unnamed

import com.evsaro.baseapp.ui.common.splash.SplashActivity

class SplashLaunchCoroutine(private val activity: SplashActivity) {
    suspend fun start() {
        // Collection with SplashStateCollector is tied to the activity's STARTED state.
        activity.repeatOnLifecycle(LifecycleState2.STARTED, SplashStateCollector(activity))
    }
}
