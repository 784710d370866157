package unnamed

/**
 * An action run with one input; [runSafely] runs it and reports a failure instead of throwing it.
 */
interface SafeAction {
    suspend fun execute(input: Any?)
}
