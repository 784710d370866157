/*
 * Calls the activity's collectStationDetail whenever it reaches STARTED, and cancels it when the
 * activity falls below STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.stationdetail.SmartStationDetailActivity

internal object SmartStationDetailStartCoroutine {

    suspend fun start(activity: SmartStationDetailActivity) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) { activity.collectStationDetail() }
    }

}
