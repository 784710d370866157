package unnamed

/** The outcome of adding a physical card, as the add-card screen shows it. */
sealed class AddCardResult

/** The server took the request: what it did with the card, and its message (may be empty). */
data class AddCardSuccessEvent(val resultType: AddCardResultType, val message: String) : AddCardResult()

/** The request failed; [message] is the error's, empty if none. */
data class AddCardFailureEvent(val message: String) : AddCardResult()
