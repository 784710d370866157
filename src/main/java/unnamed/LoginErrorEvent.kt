package unnamed

/** The login request failed with this message. */
data class LoginErrorEvent(val message: String)
