package unnamed

import com.evsaro.baseapp.ui.common.feedback.past.PastFeedbackFormsActivity

/**
 * Suspends while pastFormsChannel emits, passing the activity and index 7 to IndexedFlowCollector.
 */
suspend fun pastFeedbackFormsCollector(
    pastFeedbackFormsActivity: PastFeedbackFormsActivity
) = pastFeedbackFormsActivity.viewModel.value.pastFormsChannel.collect(IndexedFlowCollector(pastFeedbackFormsActivity, 7))
