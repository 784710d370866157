package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Switches to the immediate main dispatcher and runs the lifecycle-bound repeat logic
 * for [block], which is launched into the outer scope.
 */
class LifecycleRepeatBlock(
    private val lifecycle: ResourceProvider,
    private val minState: LifecycleState2,
    private val block: suspend CoroutineScope.() -> Unit
) {
    /**
     * Main.immediate skips a redispatch when the caller is already on the main thread, so the
     * lifecycle work starts on the main thread without delay.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main.immediate) {
            // The invoked function either returns its result directly or returns the suspended
            // marker and resumes the continuation later.
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                @Suppress("UNCHECKED_CAST")
                androidx.lifecycle.c(lifecycle, minState, scope, block as Function2<Any?, Any?, Any?>, null)
                    .invoke(this, continuation)
            }
        }
    }
}
