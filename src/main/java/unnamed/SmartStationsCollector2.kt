package unnamed

import com.evsaro.baseapp.ui.common.smartstations.SmartStationsActivity

class SmartStationsCollector2(private val activity: SmartStationsActivity) {
    suspend fun run() {
        // Hands SmartStationsStartedCollector to repeatOnState with the STARTED state.
        activity.repeatOnState(
            LifecycleState2.STARTED, SmartStationsStartedCollector(activity)
        )
    }
}
