/*
 * Suspends the caller for j by wrapping its intercepted continuation and asking a DelayScheduler
 * to resume it. A j of zero or less returns Unit at once without suspending.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineDelay {
    public static final Object delay(long j, Continuation continuation) {
        UnitValue unit = UnitValue.INSTANCE;
        if (j <= 0) {
            return unit;
        }
        ContinuationWrapper2 continuationWrapper2 = new ContinuationWrapper2(1, RuntimeChecks.intercepted(continuation));
        continuationWrapper2.start();
        // For Long.MAX_VALUE no resume is scheduled.
        if (j < Long.MAX_VALUE) {
            ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
            // The context's interceptor is used when it is a DelayScheduler; otherwise
            // FallbackDelay takes over.
            CoroutineContext.Element element = continuationWrapper2.context.get(key);
            DelayScheduler delayScheduler = element instanceof DelayScheduler ? (DelayScheduler) element : null;
            if (delayScheduler == null) {
                delayScheduler = FallbackDelay.INSTANCE;
            }
            delayScheduler.scheduleResumeAfterDelay(j, continuationWrapper2);
        }
        Object result = continuationWrapper2.getResult();
        // COROUTINE_SUSPENDED is passed up so the caller suspends; any other outcome returns Unit.
        return result == CoroutineState.COROUTINE_SUSPENDED ? result : unit;
    }
}
