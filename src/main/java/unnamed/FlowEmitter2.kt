/*
 * Adapts a FlowCollector into a suspend function that forwards each value to emit.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FlowEmitter2<in T>(private val flow: FlowCollector<T>) : suspend (T) -> Unit {
    override suspend fun invoke(value: T) = flow.emit(value)
}
