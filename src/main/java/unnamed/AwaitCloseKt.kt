package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine

// Suspends until the producer's channel is closed, then runs block (also on failure or cancellation).
suspend fun awaitClose(channel: ProducerScope<*>, block: () -> Unit): Unit {
    // Only the producer's own Job may wait here, because the close callback is registered on that
    // producer's channel.
    if (coroutineContext[Job] !== channel) throw IllegalStateException("awaitClose() can only be invoked from the producer context")
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            channel.invokeOnClose { cont.resume(Unit) }
        }
    }
    catch (t: Throwable) {
        // Cleanup also runs on cancellation or failure, and then the cause is rethrown.
        block.invoke()
        throw t
    }
    block.invoke()
}
