/*
 * Continuation frame for AwaitCloseKt.awaitClose: invokeSuspend stores the resumed result, sets
 * the top bit of label and re-enters awaitClose with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CoroutineStateMachine extends SuspendContinuation {
    public ContinuationCallback continuation;
    public int label;
    public Object result;

    protected CoroutineStateMachine(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return AwaitCloseKt.awaitClose(null, null, this);
    }
}
