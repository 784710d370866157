/*
 * Runs profileCollect on a ListFragment while it is STARTED, restarting it on each new start.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

private suspend fun ListFragment.startStateCollect() {
    repeatOnLifecycle(Lifecycle.State.STARTED) { profileCollect() }
}
