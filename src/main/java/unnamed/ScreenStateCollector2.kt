/*
 * Runs the host's collectScreenState while it is at least STARTED, restarting it on each start and
 * cancelling it on stop.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ScreenStateCollector2(private val host: OtpFragment) {
    suspend fun collect() {
        host.repeatOnLifecycle(Lifecycle.State.STARTED) {
            host.collectScreenState(this@repeatOnLifecycle)
        }
    }
}
