package unnamed

/** Progress of a form or load: shown while [show] is true. */
data class ErrorFeedback(val show: Boolean) : FeedbackMessage()

/** A form or load finished; [message] says with what. */
data class FormSentSuccess(val message: Any?) : FeedbackMessage()
