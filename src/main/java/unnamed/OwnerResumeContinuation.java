/*
 * Resumes AuthRepository.execute after a suspension. invokeSuspend stores the result, sets the
 * sign bit of label and calls execute again with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class OwnerResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthRepository owner;

    public OwnerResumeContinuation(AuthRepository authRepository, Continuation continuation) {
        super(continuation);
        this.owner = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
