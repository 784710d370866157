/*
 * A FlowCollector whose constructor fixes its behaviour. The first form keeps the last forwarded
 * key in a shared DetailHolder and passes a value downstream only when no key is stored yet or the
 * combiner reports the keys as different. The second form re-emits each value to a downstream
 * collector inside a given coroutine context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

class TransformingCollector : FlowCollector<Any?> {

    // 0: forwards only values whose key differs from the previous one, 1: emits in emitContext
    private val mode: Int
    /**
     * Fields that the chosen mode does not use stay null; emit relies on the constructor having
     * set the fields for its mode.
     */
    private val transform: CombinedFlow?
    private val state: DetailHolder?
    private val downstream: FlowCollector<Any?>?
    private val emitContext: CoroutineContext?
    private val countOrElement: Any?
    private val emitRef: (suspend (Any?) -> Unit)?

    constructor(transform: CombinedFlow, state: DetailHolder, downstream: FlowCollector<Any?>) {
        mode = 0
        this.transform = transform
        this.state = state
        this.downstream = downstream
        emitContext = null
        countOrElement = null
        emitRef = null
    }

    constructor(downstream: FlowCollector<Any?>, emitContext: CoroutineContext) {
        mode = 1
        transform = null
        state = null
        this.downstream = null
        this.emitContext = emitContext
        // The thread context elements of emitContext are computed once here and reused for every
        // emit.
        countOrElement = threadContextElements(emitContext)
        // Wraps downstream.emit so it can be run inside the switched context.
        emitRef = { value -> downstream.emit(value) }
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val key = transform!!.keySelector(value)
                val previousKey = state!!.value
                // With keys 1, 1, 2 and an equality combiner, the second 1 is dropped because the
                // combiner returns true, while 2 is forwarded.
                if (previousKey === NO_VALUE || !(transform.combiner(previousKey, key) as Boolean)) {
                    // The key is stored before emitting, so the next value is compared against it.
                    state.value = key
                    downstream!!.emit(value)
                }
            }
            else -> withContextUndispatched(emitContext!!, value, countOrElement, emitRef!!)
        }
    }
}
