/*
 * Collects the feedback view model's state, handing each value to a FormFeedbackCollector built
 * with the fragment and 1.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class FeedbackStateCollector(private val fragment: FeedbackFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel
                .state
                .collect(FormFeedbackCollector(fragment, 1))
    }
}
