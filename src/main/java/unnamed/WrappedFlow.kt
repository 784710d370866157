/*
 * Wraps either an existing flow or a suspend block as a single Flow, and the constructor used sets
 * kind. An existing flow passes each value through ForwardingCollector kind 0. A block runs
 * against a SafeCollector, which is library-internal and is reached through the suppressed
 * visibility errors.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

class WrappedFlow : Flow<Any?> {

    private val kind: Int
    private val source: Any

    constructor(flow: Flow<Any?>) {
        this.kind = 0
        this.source = flow
    }

    constructor(block: suspend FlowCollector<Any?>.() -> Unit) {
        this.kind = 1
        this.source = block
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                (source as Flow<Any?>).collect(ForwardingCollector(collector, 0))
            }

            else -> {
                // Binding the collector to the current coroutine context lets SafeCollector reject
                // emissions from another context, as the library's flow builder does.
                val safeCollector = SafeCollector(collector, currentCoroutineContext())

                try {
                    (source as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
                } finally {
                    // Runs in finally, so the collector is released even when the block throws or
                    // is cancelled.
                    safeCollector.releaseIntercepted()
                }
            }
        }
    }
}
