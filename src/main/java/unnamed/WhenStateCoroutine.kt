/*
 * Runs a block under the caller's parent Job with a ResourceScope built from the resource,
 * lifecycle and result events, and disposes that scope whether the block returns or throws.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

suspend fun <T> CoroutineScope.whenState(
    resource: ResourceProvider,
    lifecycle: LifecycleState,
    block: suspend CoroutineScope.() -> T
): T {
    val job = coroutineContext[Job] ?: error("when[State] methods should have a parent job")

    val result = ResultHolder()
    val disposables = ResourceScope(resource, lifecycle, result.events, job)
    try {
        return CoroutineLauncher.runBlockIn(result, block)
    } finally {
        disposables.dispose()
    }
}
