/*
 * Builds the context for a new coroutine and finds the undispatched completion frame that a
 * context change must reach. newCoroutineContext merges the scope's context with the caller's
 * through mergeContexts, then adds the default dispatcher if no interceptor is present.
 * updateUndispatchedCompletion walks caller frames and updates the first UndispatchedCompletion it
 * finds.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.CoroutineScope

internal fun mergeContexts(a: CoroutineContext, b: CoroutineContext, fromScope: Boolean): CoroutineContext {
    val aMap = a.fold(false, ContextFoldHelper)
    val bMap = b.fold(false, ContextFoldHelper)
    // When neither fold with ContextFoldHelper yields true, a plain a + b is enough, and elements
    // of b replace elements of a that share their key.
    if (!aMap && !bMap) {
        return a + b
    }

    // MergeFunction gets this holder so that folding over a can change ref.context, and what
    // remains of b is read back from it afterwards.
    val ref = DetailHolder().apply { context = b }
    val combined = a.fold(EmptyCoroutineContext, MergeFunction(ref, fromScope))
    val mergedDetail = if (bMap) {
        ref.context.fold(EmptyCoroutineContext, CoroutineContextPlusFunction)
    } else {
        ref.context
    }
    // mergedDetail goes on the right, so on a key clash its elements win over those in combined.
    return combined + mergedDetail
}

public fun CoroutineScope.newCoroutineContext(context: CoroutineContext): CoroutineContext {
    val merged = mergeContexts(this.coroutineContext, context, true)
    val default = DispatcherSet.defaultDispatcher
    // The !== check stops the default dispatcher being added onto itself, and an existing
    // interceptor is kept unchanged.
    return if (merged !== default && merged[ContinuationInterceptor] == null) merged + default else merged
}

internal fun updateUndispatchedCompletion(
    continuation: Continuation<*>,
    context: CoroutineContext,
    result: Any?
): UndispatchedCompletion? {
    if (continuation !is CoroutineStackFrame) return null
    if (context[ElementKey] == null) return null

    // Walk up the caller frames searching for the first completion object
    var frame: CoroutineStackFrame? = continuation as CoroutineStackFrame
    var foundUndispatched: UndispatchedCompletion? = null
    while (frame != null) {
        // The boundary test is made on the current frame before stepping, while the
        // UndispatchedCompletion test is made on the caller after stepping, so the starting
        // continuation itself is never matched. The loop also ends when callerFrame is null.
        if (frame is CoroutineBoundary) break // boundary reached, stop the search
        frame = frame.callerFrame
        if (frame is UndispatchedCompletion) {
            foundUndispatched = frame
            break
        }
    }
    // Update UndispatchedCompletion context if found
    foundUndispatched?.updateUndispatchedContext(context, result)
    return foundUndispatched
}
