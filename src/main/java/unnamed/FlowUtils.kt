package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** Flow calls made from hand-written continuations. */
object FlowUtils {
    /**
     * Emits [value] into [collector] on behalf of [continuation]: returns COROUTINE_SUSPENDED when
     * the emit suspends (the continuation is resumed once it is done), else its result.
     */
    @Suppress("UNCHECKED_CAST")
    fun emit(collector: FlowCollector<*>, value: Any?, continuation: Continuation<*>): Any? =
        suspend { (collector as FlowCollector<Any?>).emit(value) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    /**
     * Runs [block] in [context] on behalf of [continuation], as a compiled `withContext` call does:
     * returns COROUTINE_SUSPENDED when it suspends (the continuation is resumed with its result),
     * else its result.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> withContext(continuation: Continuation<*>, context: CoroutineContext, block: suspend CoroutineScope.() -> T): Any? =
        suspend { kotlinx.coroutines.withContext(context, block) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<T>)
}
