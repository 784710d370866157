package unnamed

/** The reason a request failed, as an [ErrorResult2] carries it to the screen. */
data class ErrorMessage(val message: String)
