package unnamed

import kotlinx.coroutines.CoroutineScope

// Produces the flow into a channel started in this scope and emits everything from it into the collector.
internal suspend fun CoroutineScope.channelCollect(collector: ValueCollector, flow: BufferedFlow) {
    var capacity = flow.capacity
    // -3 is produced with the -2 capacity
    if (capacity == -3) {
        capacity = -2
    }
    val block = ChannelProduce(flow, null)
    val channel = createChannel(capacity, flow.onBufferOverflow)
    // The producer runs in this scope's context combined with the flow's own context.
    val newContext = newCoroutineContext(flow.context)
    val producer = ProducingCoroutine(newContext, channel)
    producer.start(3, producer, block)
    emitAll(collector, producer, true)
}
