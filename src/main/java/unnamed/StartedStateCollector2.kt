/*
 * Runs FeedbackStateCollector on each STARTED and cancels it when the fragment falls below
 * STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

public suspend fun collectFeedbackState(fragment: FeedbackFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) { FeedbackStateCollector(fragment)(this) }
}
