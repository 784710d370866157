package unnamed

/**
 * Outcome of [runSafely]: Unit when the action ran, or an [ActionFailure].
 */
data class ActionResult(val value: Any)
