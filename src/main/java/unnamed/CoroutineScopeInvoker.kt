/*
 * Runs the given suspending block with the scope as its receiver and discards the block's result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScopeInvoker(coroutineScope: CoroutineScope, function2: suspend CoroutineScope.() -> Any?) {
    coroutineScope.function2()
}
