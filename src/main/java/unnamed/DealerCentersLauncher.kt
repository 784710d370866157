/*
 * Runs dealer-state observation only while the activity is at least STARTED, cancelling it below
 * that and restarting it on each start.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.common.dealers.DealerCentersActivity

internal suspend fun DealerCentersActivity.launchDealerCenters() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.observerDealerState()
    }
}
