/*
 * Runs dealerCentersWorker while the fragment is STARTED, restarting it on each new start.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

private suspend fun DealerCentersFragment.startWorker() {
    repeatOnLifecycle(Lifecycle.State.STARTED) { dealerCentersWorker() }
}
