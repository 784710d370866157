/*
 * Runs the fragment's collectNavigation each time its lifecycle reaches STARTED and cancels it
 * when the lifecycle drops below STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class StartedCollector(val fragment: DealerCentersFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED, { fragment.collectNavigation() })
    }
}
