/*
 * Runs the activity's startCollecting each time the activity reaches STARTED and cancels it when
 * the activity stops.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.virtual.sell.SellVirtualCardActivity

suspend fun collectSellVirtualCardStarted(activity: SellVirtualCardActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) { activity.startCollecting() }
}
