/*
 * Runs SmartStationsObserver's observe whenever the activity is at least STARTED, cancelling it
 * below STARTED, and suspends until the lifecycle is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.smartstations.SmartStationsActivity

internal class SmartStationsCollector3(
    private val activity: SmartStationsActivity,
) {
    suspend fun collect() {
        activity.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            { SmartStationsObserver(activity).observe() },
        )
    }
}
