/*
 * While the activity is at least STARTED, runs collectSmartStationDetail for it, restarting that
 * work on each later start.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.stationdetail.SmartStationDetailActivity

suspend fun SmartStationDetailLoadLambda(activity: SmartStationDetailActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED, { collectSmartStationDetail(activity) })
}
