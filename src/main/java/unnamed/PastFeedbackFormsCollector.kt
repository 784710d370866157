package unnamed

import com.evsaro.baseapp.ui.common.feedback.past.PastFeedbackFormsActivity

/**
 * Suspends while pastFormsChannel emits, passing the activity and index 7 to StateCollector.
 */
suspend fun pastFeedbackFormsCollector(
    pastFeedbackFormsActivity: PastFeedbackFormsActivity
): Nothing = pastFeedbackFormsActivity.viewModel.pastFormsChannel.collect(StateCollector(pastFeedbackFormsActivity, 7))
