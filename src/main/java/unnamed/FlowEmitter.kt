/*
 * Wraps value in DataState.Error and emits it, suspending as emit does.
 */
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

private suspend fun <T> SharedFlowEmitter(flow: MutableSharedFlow<DataState<T>?>, value: T) {
    flow.emit(DataState.Error(value))
}
