/*
 * Runs block through LifecycleStateCoroutine on the main thread, bound to the scope's lifecycle
 * with a minimum state of CREATED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LifecycleStateRunner(
    private val lifecycleScope: LifecycleCoroutineScopeImpl,
    private val block: suspend CoroutineScope.() -> Unit,
) {
    suspend fun run() {
        // Main.immediate skips a redispatch when the caller is already on the main thread.
        withContext(Dispatchers.Main.immediate) {
            LifecycleStateCoroutine<Unit>(
                lifecycle = lifecycleScope.lifecycle,
                minState = Lifecycle.State.CREATED,
                block = block,
            ).run()
        }
    }
}
