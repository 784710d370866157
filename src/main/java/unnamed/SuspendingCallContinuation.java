/*
 * Coroutine continuation that, when resumed, stores the result, sets label's top bit and calls
 * owner.awaitResult(null, 0, 0L, this) again. COROUTINE_SUSPENDED passes straight through, and any
 * other outcome is wrapped in a new e40.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingCallContinuation extends cd0 {

    public final SuspendingOwner owner;

    public Object result;

    public int label;

    public SuspendingCallContinuation(SuspendingOwner suspendingOwner, Continuation continuation) {
        super(continuation);
        this.owner = suspendingOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.awaitResult(null, 0, 0L, this);
        if (outcome == de0.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new e40(outcome);
    }
}
