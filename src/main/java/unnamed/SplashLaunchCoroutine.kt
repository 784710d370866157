/*
 * Collects splash state via SplashStateCollector while the activity is STARTED, restarting it
 * whenever it returns there.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.splash.SplashActivity

class SplashLaunchCoroutine(private val activity: SplashActivity) {
    suspend fun start() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) { SplashStateCollector(activity).collect() }
    }
}
