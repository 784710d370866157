package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/** Collects the feedback form's events (loading, sent, error) while the fragment is started. */
class StartedStateCollector2(private val fragment: FeedbackFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.events.collect(FormFeedbackCollector(fragment, 0))
        }
    }
}
