/*
 * Runs CardApplicationCollector each time the fragment is STARTED, cancels it below that state,
 * and returns only once the lifecycle is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun CardApplicationFragment.launchOnStarted() {
    val state = Lifecycle.State.STARTED
    val collectBlock = CardApplicationCollector(this, null)
    repeatOnLifecycle(state, collectBlock)
}
