package unnamed

/**
 * Calling this never returns normally; every call throws.
 */
class ResumeAfterSuspendCollector : suspend () -> Unit {
    override suspend fun invoke() {
        // Always fails with a NullPointerException.
        throw NullPointerException()
    }
}
