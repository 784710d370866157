/*
 * A scoped coroutine that hands its outcome back to the continuation waiting on it. afterResume
 * resumes it directly, while afterCompletion resumes it through its interceptor with cancellable
 * dispatch.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

open class ResumableCoroutine<T>(
    val continuation: Continuation<T>,
    context: CoroutineContext
) : AbstractCoroutine<T>(context, active = true), CoroutineStackFrame{
    override fun isScopedCoroutine(): Boolean = true

    override fun afterResume(state: Any?) {
        continuation.resumeWith(recoverResult(state))
    }

    /**
     * Exposes the continuation as the caller frame so stack traces chain through it, while this
     * frame reports no element of its own.
     */
    override val callerFrame: CoroutineStackFrame? get() = continuation as? CoroutineStackFrame

    override fun getStackTraceElement(): StackTraceElement? = null

    override fun afterCompletion(state: Any?) {
        continuation.intercepted().resumeCancellableWith(recoverResult(state))
    }
}
