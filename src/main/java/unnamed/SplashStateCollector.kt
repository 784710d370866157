/*
 * Passes each message from the splash view model's channel to a StateCollector.
 */
package unnamed

import com.evsaro.baseapp.ui.common.splash.SplashActivity

class SplashStateCollector(private val activity: SplashActivity) {

    suspend fun collect() {
        activity.getViewModel().messageChannel.collect(StateCollector(activity, 21))
    }
}
