/*
 * Runs the wrapped block, then marks its result frozen; the result must implement MutableFlag or
 * the cast throws.
 */
package unnamed

class LoadingFlagContinuation(
    private val block: suspend (StoredPreferences) -> StoredPreferences,
) {
    suspend fun run(scope: StoredPreferences): StoredPreferences {
        val result = block(scope)
        // Mark the returned preferences as frozen
        (result as MutableFlag).frozen.set(true)
        return result
    }

}
