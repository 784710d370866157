package unnamed

/**
 * A failed action, with the exception that it threw.
 */
data class ActionFailure(val exception: Throwable?)
