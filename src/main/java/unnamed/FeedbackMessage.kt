package unnamed

/**
 * The three states of a form or load that a screen follows: [ErrorFeedback] (progress shown or
 * hidden), [FormSentSuccess] and [ErrorResult2] (finished, with what).
 */
abstract class FeedbackMessage : ResultState()
