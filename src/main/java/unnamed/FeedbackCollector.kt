/*
 * Returns a coroutine block that collects the fragment view model's events into a
 * FormFeedbackCollector of kind 0.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

fun FeedbackCollector(fragment: FeedbackFragment): suspend CoroutineScope.() -> Unit = {
    fragment.viewModel.events.collect(FormFeedbackCollector(fragment, 0))
}
