/*
 * Copies the preferences map into a new MutableFlag, runs the suspending transform on that copy,
 * and returns it.
 */
package unnamed

import java.util.Collections

class PreferencesCopyTransform(private val transform: suspend (MutableFlag) -> Unit) {
    suspend operator fun invoke(preferences: CoroutineScopeHolder): MutableFlag {
        // A holder that is not a MutableFlag makes this cast throw ClassCastException.
        return MutableFlag(
            Collections.unmodifiableMap((preferences as MutableFlag).preferencesMap).toMutableMap(),
            false
        )
            .also { transform(it) }
    }
}
