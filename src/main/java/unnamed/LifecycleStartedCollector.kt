/*
 * Runs collectTranCardEvents each time the fragment reaches STARTED and cancels it when the
 * fragment drops below that state.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun lifecycleStartedCollector(
    owner: VirtualTranCardFragment
) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) { owner.collectTranCardEvents() }
}
