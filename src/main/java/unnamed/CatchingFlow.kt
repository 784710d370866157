package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CatchingFlow(
    val upstream: Flow<Any?>,
    val catchHandler: ErrorHandler
) : Flow<Any?> {
    
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Collects the upstream and yields the exception it failed with, if any
        val cause = upstream.collectCatching(collector)
        // The handler runs only after upstream stopped with a failure, and it gets the same
        // collector.
        if (cause != null) {
            catchHandler.handle(collector, cause)
        }
    }
}
