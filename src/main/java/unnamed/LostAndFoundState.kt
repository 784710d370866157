package unnamed

/*
 * The lost-and-found screen follows the form states of [FeedbackMessage]: progress, sent, failed.
 */
typealias LostAndFoundState = FeedbackMessage
typealias LostAndFoundSuccess = FormSentSuccess
typealias LostAndFoundError = ErrorResult2
