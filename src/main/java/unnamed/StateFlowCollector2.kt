/*
 * Reads the holder's state, which must cast to StateBase, and posts a StateChangedEvent unless it
 * is IdleState. It then collects the state, filtered against that first value and mapped, into
 * this collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<RadioContent>.stateFlowCollector2(holder: StateHolder) {

    val value = holder.state.value as StateBase
    // 초기 상태가 아니면 현재 상태를 먼저 알린다
    if(value !is IdleState)
        holder.events.post(StateChangedEvent(value))
    val transformed = StateTransformFlow(holder.state, StateFilterCoroutine(value))
    val mapped = StateMappedFlow(transformed)
    mapped.collect(this)
}
