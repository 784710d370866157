/*
 * Continuation frame for the suspending ApiRepository2.createReceiptTransaction: on resumption it
 * stores the delivered result and re-enters that method with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendInvokeContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final ApiRepository2 repository;

    public SuspendInvokeContinuation(ApiRepository2 apiRepository2, Continuation continuation) {
        super(continuation);
        this.repository = apiRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, then passes null as the first
        // argument.
        this.label |= Integer.MIN_VALUE;
        return this.repository.createReceiptTransaction(null, this);
    }
}
