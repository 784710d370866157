package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

/*
 * How the ViewModels hand their screens a loading flag or a result through one event flow (or
 * channel): a flag goes out as a [LoadingState], a value as a [DataState] holding it, and the
 * screens' collectors tell the two apart (`is LoadingState` -> progress, `is DataState` -> the
 * event). The flows are declared with the screen's own event type, so the wrappers go out
 * through the erased element type, as the collectors read them.
 */

@Suppress("UNCHECKED_CAST")
private fun <T> FlowCollector<T>.anyEvents(): FlowCollector<Any?> = this as FlowCollector<Any?>

@Suppress("UNCHECKED_CAST")
private fun <T> SendChannel<T>.anyEvents(): SendChannel<Any?> = this as SendChannel<Any?>

/** Emits [LoadingState] with the flag. */
suspend infix fun <T> FlowCollector<T>.runSuspendingWithFlag(isLoadingState: Boolean) =
    anyEvents().emit(LoadingState(isLoadingState))

/** Emits [DataState] holding the value. */
suspend infix fun <T> FlowCollector<T>.runSuspendingWithValue(value: Any?) =
    anyEvents().emit(DataState(value))

suspend fun <T> SendChannel<T>.runSuspendingWithFlag(isLoadingState: Boolean) =
    anyEvents().send(LoadingState(isLoadingState))

suspend fun <T> SendChannel<T>.runSuspendingWithValue(value: Any?) =
    anyEvents().send(DataState(value))

@JvmName("runSuspendingWithFlagOn")
suspend fun runSuspendingWithFlag(events: FlowCollector<*>, isLoadingState: Boolean) =
    events.runSuspendingWithFlag(isLoadingState)

@JvmName("runSuspendingWithValueOn")
suspend fun runSuspendingWithValue(events: FlowCollector<*>, value: Any?) =
    events.runSuspendingWithValue(value)

@JvmName("runSuspendingWithFlagOnChannel")
suspend fun runSuspendingWithFlag(events: SendChannel<*>, isLoadingState: Boolean) =
    events.runSuspendingWithFlag(isLoadingState)

@JvmName("runSuspendingWithValueOnChannel")
suspend fun runSuspendingWithValue(events: SendChannel<*>, value: Any?) =
    events.runSuspendingWithValue(value)

/** The same as [runSuspendingWithFlag], under the name some callers use. */
suspend fun <T> FlowCollector<T>.emitLoading(isLoadingState: Boolean) = runSuspendingWithFlag(isLoadingState)

/** The same as [runSuspendingWithValue], under the name some callers use. */
suspend fun <T> FlowCollector<T>.emitEvent(value: Any?) = runSuspendingWithValue(value)

suspend fun <T> SendChannel<T>.emitLoading(isLoadingState: Boolean) = runSuspendingWithFlag(isLoadingState)

suspend fun <T> SendChannel<T>.emitEvent(value: Any?) = runSuspendingWithValue(value)

@JvmName("emitLoadingOn")
suspend fun emitLoading(events: FlowCollector<*>, isLoadingState: Boolean) = events.runSuspendingWithFlag(isLoadingState)

@JvmName("emitEventOn")
suspend fun emitEvent(events: FlowCollector<*>, value: Any?) = events.runSuspendingWithValue(value)

/** The same as [emitLoading], under the name some callers use. */
@JvmName("emitValueOn")
suspend fun emitValue(events: FlowCollector<*>, isLoadingState: Boolean) = events.runSuspendingWithFlag(isLoadingState)
