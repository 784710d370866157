/*
 * Continuation state for AuthRepository.load; each resume saves the result and calls load again
 * with this object so it can continue from label.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation4 extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthRepository owner;

    public SuspendContinuation4(AuthRepository authRepository, Continuation continuation) {
        super(continuation);
        this.owner = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resumed call rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
