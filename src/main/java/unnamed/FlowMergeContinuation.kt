/*
 * Collects one flow of the array, tagged with its index, into a shared collector. The finally
 * block counts finished flows even on failure or cancellation, so the last one to finish closes
 * the collector.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow

suspend fun Array<out Flow<Any?>>.mergeFlow(index: Int, pending: AtomicInteger, collector: ConfigurableProvider) {
    try {
        val flow = this[index]
        val bridge = ResultCollector2(collector, index)
        flow.collect(bridge)
    } finally {
        // The last flow to finish closes the shared collector
        if (pending.decrementAndGet() == 0) {
            collector.close(null)
        }
    }
}
