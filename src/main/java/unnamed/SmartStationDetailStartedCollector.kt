/*
 * Starts a new SmartStationDetailCoroutine each time the activity enters STARTED, and
 * repeatOnLifecycle cancels it when the activity leaves that state.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.stationdetail.SmartStationDetailActivity

suspend fun smartStationDetailStartedCollector(
    owner: SmartStationDetailActivity
) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED, { SmartStationDetailCoroutine(owner).start() })
}
