/*
 * Collects source.flow through a FlowCollectorWithJob built from a new DetailHolder, the scope,
 * the source and the downstream collector. It suspends until the flow completes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> ScopedFlowCollector(
    scope: CoroutineScope,
    source: ScopedFlowSource<T>,
    collector: FlowCollector<ScopedResult<T>>
) {
    // A new holder on each call, so separate collections do not share this state.
    val detailHolder = DetailHolder()
    val flow = source.flow
    val collectorWithJob = FlowCollectorWithJob(detailHolder, scope, source, collector)
    flow.collect(collectorWithJob)
}
