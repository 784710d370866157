/*
 * Passes the scope to produce and suspends until it returns.
 */
package unnamed

public suspend fun collectSuspendable(produce:AbstractCollectFlow,value: FlowProducerScope) {
    produce.produce(value)
}
