/*
 * Holds a suspend block as an unstarted coroutine. The constructor creates it with this object as
 * both receiver and completion, and runBody later starts it through the context's interceptor, so
 * creation and start are separate steps.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class BlockingScope extends RouteMapTimer {
    public final Continuation continuation;

    public BlockingScope(
            CoroutineContext coroutineContext,
            Function2 function2) {
        super(coroutineContext, false);
        this.continuation = RuntimeChecks.createCoroutineUnintercepted(this, this, function2);
    }

    @Override
    public final void runBody() {
        Continuation continuation =
                this.continuation;
        try {
            DispatchedResume.resumeCancellableWith(
                    RuntimeChecks.intercepted(continuation), Unit.INSTANCE, null);
        } catch (Throwable th) {
            // If starting throws, this coroutine is first completed with that failure, and then
            // the error is rethrown to the caller.
            this.resumeWith(CommonUtils3.createFailure(th));
            throw th;
        }
    }
}
