package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.virtual.sell.SellVirtualCardActivity

/**
 * Runs the sell virtual card collector while the activity is at least started.
 */
private suspend fun SellVirtualCardStartCoroutine(activity: SellVirtualCardActivity) {
    // Suspends until the activity is destroyed. The collector is cancelled on stop and restarted
    // on start.
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        SellVirtualCardCollector2(activity)
    }
}
