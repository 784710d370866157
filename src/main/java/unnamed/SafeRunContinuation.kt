package unnamed

/**
 * Errors from execute never escape. The result wraps Unit or an ActionFailure.
 */
suspend fun SafeAction.runSafely(input: Any?): ActionResult {
    val outcome = runCatching { execute(input) }
    // A failure is reported through its exception instead of being thrown
    return ActionResult(if (outcome.isFailure) ActionFailure(outcome.exceptionOrNull()) else Unit)
}
