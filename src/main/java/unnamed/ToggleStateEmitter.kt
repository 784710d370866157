package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Emits a LoadingState built from the captured flag into the given flow.
class ToggleStateEmitter(
    val flow: FlowCollector<Any?>,
    val state: Boolean,
) {
    /**
     * Each call emits a fresh LoadingState carrying the same captured flag.
     */
    suspend fun emitState() {
        flow.emit(LoadingState(state))
    }
}
