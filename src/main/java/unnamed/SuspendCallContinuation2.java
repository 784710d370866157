/*
 * Resumption state for AuthRepository.fetch: when the suspended call resumes, the result is stored
 * and fetch is re-entered with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendCallContinuation2 extends ContinuationImpl {
    public final AuthRepository owner;
    public int label;
    public Object result;

    public SuspendCallContinuation2(AuthRepository authRepository, Continuation continuation) {
        super(continuation);
        this.owner = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets the top bit of label while keeping its lower bits, flagging this continuation
        // before fetch is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
