/*
 * Submits a feedback form through the view model's feedback repository and reports progress and
 * outcome on its event channel. ErrorFeedback(true) is emitted before the request and
 * ErrorFeedback(false) after it returns, before the result event.
 */
package unnamed

import com.evsaro.baseapp.ui.common.feedback.FeedbackViewModel
import kotlinx.coroutines.CoroutineScope

internal class FeedbackSubmitLambda(
    private val model: FeedbackViewModel,
    private val request: FeedbackFormRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.run {
            eventChannel.emit(ErrorFeedback(true))

            val result = feedbackRepository.sendFeedbackForm(request)
            eventChannel.emit(ErrorFeedback(false))

            // A failure carries the error's localized message, or an empty string when that is
            // null. A success emits FormSentSuccess.
            when (result) {
                is ErrorResult -> model.eventChannel.emit(
                    ErrorResult2(
                        FormSendFailedPayload(
                            result.error.localizedMessage ?: ""
                        )
                    )
                )
                is Success ->
                    eventChannel.emit(FormSentSuccess(FormSent))

            }
        }

    }

}
