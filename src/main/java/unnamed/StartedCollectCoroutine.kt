/*
 * Runs a DealerCentersCollector each time the fragment reaches STARTED and cancels it when the
 * fragment stops.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun DealerCentersFragment.collectStarted() =
    repeatOnLifecycle(Lifecycle.State.STARTED, { DealerCentersCollector(this@collectStarted).run() })
