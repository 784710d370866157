package unnamed

/**
 * What the application query form's error events carry (ApplicationQueryFragment.collectErrors):
 * a [Code] only hands the form a token, a [Message] and a [Generic] show their message.
 */
sealed class AppQueryError {
    data class Code(val token: String) : AppQueryError()
    data class Message(val message: String) : AppQueryError()
    data class Generic(val message: String) : AppQueryError()
}
