/*
 * Hands the block, the lifecycle of the given scope and the STARTED state to WhenStateCoroutine,
 * running on the main dispatcher's immediate variant.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LifecycleBlockLauncher(
    private val lifecycleScope: LifecycleCoroutineScopeImpl,
    private val block: suspend CoroutineScope.() -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val lifecycle = lifecycleScope.lifecycle
        val func = block
        // Main.immediate skips a second dispatch when the caller is already on the main thread,
        // and lifecycle observers must be registered from that thread.
        withContext(Dispatchers.Main.immediate) {
            WhenStateCoroutine(lifecycle, Lifecycle.State.STARTED, func).invoke(this)
        }
    }
}
