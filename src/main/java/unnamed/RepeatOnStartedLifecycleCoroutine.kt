/*
 * Suspends until destroyed, running an empty block each time the fragment reaches STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun DealerCentersFragment.startStationListCollection() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
    }
}
